package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener;

/**
 * WiFi开关与连接状态；连接WiFi的类（WifiUtils）由此派生
 */
public abstract class AppLog {

    /**
     * 扫描到要连接的网络时连接它
     */
    public abstract void onScanResult(ScanResult result);

    /**
     * WiFi开关成功
     */
    static void access$4600(WifiStateListener listener) {
        listener.isSuccess(true);
    }

    /**
     * WiFi开关失败
     */
    static void access$7400(WifiStateListener listener) {
        listener.isSuccess(false);
    }

    /**
     * 连接未完成
     */
    static void access$6200(BooleanCallback callback) {
        callback.onResult(false);
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled(Context context) {
        return wifiManager(context).isWifiEnabled();
    }

    public static boolean isWifiConnected(Context context) {
        WifiInfo info = wifiManager(context).getConnectionInfo();
        return isWifiEnabled(context) && info != null && info.getNetworkId() != -1;
    }

    /**
     * 当前连接的WiFi名称（去掉引号）
     */
    public static String getAppName(Context context) {
        WifiInfo info = wifiManager(context).getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }
}
