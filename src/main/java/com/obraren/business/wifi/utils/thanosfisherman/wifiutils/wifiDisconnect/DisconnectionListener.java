package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiDisconnect;

public interface DisconnectionListener {
}
