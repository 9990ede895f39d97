/*
 * Declares a fluent Wi-Fi API. WifiManagerHelper is the entry point: its connect methods return
 * WifiConnectOptions, which take a timeout and then a result callback and yield a WifiConnector.
 * prepareConnection instead returns a WifiConnectFlow, which takes a delay and then a boolean
 * callback. WifiConnector can also connect using a list of scan results.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public interface WifiConnector {

    public interface WifiConnectFlow {
        /**
         * Needs API level 21 or higher, like prepareConnection, which produces this flow.
         */
        @RequiresApi(api = 21)
        @NonNull
        WifiConnector connect(@Nullable BooleanCallback booleanCallback);

        @NonNull
        WifiConnectFlow withDelay(long delay);
    }

    /**
     * withTimeout returns the same options type, so it chains before withCallback, which ends the
     * chain with a WifiConnector.
     */
    public interface WifiConnectOptions {
        @NonNull
        WifiConnector withCallback(@Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionResultCallback callback);

        @NonNull
        WifiConnectOptions withTimeout(long timeout);
    }

    public interface WifiManagerHelper {
        @Deprecated
        void disconnectFrom(@NonNull String ssid, @NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionListener listener);

        @NonNull
        WifiConnectOptions connectTo(@NonNull String ssid, @NonNull String password);

        /**
         * Like connectTo but also takes a BSSID; all three arguments are non-null.
         */
        @NonNull
        WifiConnectOptions connectWith(@NonNull String ssid, @NonNull String bssid, @NonNull String password);

        @NonNull
        WifiConnectOptions connectWithListener(@NonNull String password, @Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionScanListener listener);

        void disableWifi();

        void enableWifi();

        boolean hasNetwork(@NonNull String ssid);

        boolean isConnected();

        @RequiresApi(api = 21)
        @NonNull
        WifiConnectFlow prepareConnection(@NonNull String ssid, @NonNull String password);

        void removeNetwork(@NonNull String ssid, @NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiRemove.RemoveListener listener);

        void scan();

        void setDisconnectListener(@NonNull com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionListener listener);

        void setStateListener(com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState.WifiStateListener listener);

        @NonNull
        WifiConnector withScanListener(@Nullable com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan.ScanResultsListener listener);
    }

    /**
     * scanResults is a raw List, so its element type is not checked at compile time.
     */
    void connectToWifi(java.util.List scanResults, com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionResultCallback callback);

    void start();
}
