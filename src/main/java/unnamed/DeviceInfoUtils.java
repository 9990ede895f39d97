package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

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
}
