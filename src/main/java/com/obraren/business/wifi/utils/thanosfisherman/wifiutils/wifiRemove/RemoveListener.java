package com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiRemove;

public interface RemoveListener {
}
