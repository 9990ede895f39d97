package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求里带的设备信息
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /**
     * 设备与应用的基本信息
     */
    public static JSONObject buildDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("packageName", context.getPackageName());
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("versionName", pi.versionName);
                info.put("versionCode", pi.versionCode);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 把设备信息包进上报的外层对象
     */
    public static JSONObject wrapJson(JSONObject deviceInfo) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put("device", deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * 带签名的请求路径：path?sign=md5(path + key)[&debug=1]
     */
    public static String buildSignature(String path, String key, boolean isDebug) {
        String sign = EncryptUtils.encryptMD5ToString(path + key).toLowerCase();
        return path + "?sign=" + sign + (isDebug ? "&debug=1" : "");
    }

    /**
     * 本应用在设备上的 id（Android 8 起 ANDROID_ID 按应用签名区分）
     */
    public static String getAppIdValue(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * SIM 卡运营商代码（MCC+MNC，如 46000）
     */
    public static String getOperatorCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimOperator();
    }

    /**
     * 定位服务是否可用
     */
    public static boolean isLocationEnabled() {
        return LocationStateChecker.checkLocationState(AppDialogUtils.getApplication()) == LocationStateChecker.STATE_OK;
    }
}
