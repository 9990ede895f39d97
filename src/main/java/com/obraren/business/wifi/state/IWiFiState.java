package com.obraren.business.wifi.state;

/**
 * WiFi页面状态
 */
public enum IWiFiState {
    NO_OPEN_WIFI,
    OPEN_WIFI_WITHOUT_WIFI_INFO,
    OPEN_WIFI_WITHOUT_LOCATION,
    OPEN_WIFI_WITHOUT_LINK,
    OPEN_WIFI_WITH_LINK
}
