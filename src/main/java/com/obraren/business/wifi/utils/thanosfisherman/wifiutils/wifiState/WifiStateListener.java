package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiState;

public interface WifiStateListener {
}
