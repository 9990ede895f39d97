package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * WiFi开关与连接状态
 */
public class AppLog {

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
