package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState;

/**
 * WiFi开关操作的结果
 */
public interface WifiStateListener {

    void isSuccess(boolean isSuccess);
}
