package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiScan;

public interface ScanResultsListener {
}
