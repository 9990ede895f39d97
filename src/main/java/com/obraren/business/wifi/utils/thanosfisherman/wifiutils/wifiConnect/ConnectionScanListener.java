package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect;

public interface ConnectionScanListener {
}
