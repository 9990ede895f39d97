package com.obraren.business.wifi

/**
 * WiFi扫描入口
 */
class WiFiManagement private constructor() {

    companion object {
        val instance: WiFiManagement by lazy { WiFiManagement() }
    }

    fun scan() {
        WifiConnectManager.getInstance().init()
        WifiConnectManager.getInstance().start()
    }
}
