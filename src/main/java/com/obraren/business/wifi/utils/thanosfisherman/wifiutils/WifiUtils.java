package com.obraren.business.wifi.utils.thanosfisherman.wifiutils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.wifiConnect.ConnectionResultCallback;

import java.util.List;

import unnamed.AppLog;
import unnamed.WifiConnector;

/**
 * 连接指定WiFi：按密码生成配置交给 WifiManager 并启用
 */
public class WifiUtils extends AppLog implements WifiConnector, WifiConnector.WifiConnectOptions {

    private final WifiManager wifiManager;
    private String ssid;
    private String bssid;
    private String password;
    private ConnectionResultCallback callback;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(@NonNull Context context) {
        return new WifiUtils(context);
    }

    @NonNull
    public WifiConnectOptions connectWith(@NonNull String ssid, @Nullable String bssid, @Nullable String password) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        return this;
    }

    @NonNull
    @Override
    public WifiConnector withCallback(@Nullable ConnectionResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    public WifiConnectOptions withTimeout(long timeout) {
        // 配置交给 WifiManager 后即返回结果，不等待
        return this;
    }

    @Override
    public void start() {
        connectToWifi(wifiManager.getScanResults(), callback);
    }

    /**
     * 在扫描结果中找到要连的网络时按它连接，否则只按名称连接
     */
    @Override
    public void connectToWifi(List scanResults, ConnectionResultCallback callback) {
        this.callback = callback;
        for (Object item : scanResults) {
            ScanResult result = (ScanResult) item;
            if (ssid.equals(result.SSID) && (TextUtils.isEmpty(bssid) || bssid.equalsIgnoreCase(result.BSSID))) {
                onScanResult(result);
                return;
            }
        }
        connect();
    }

    @Override
    public void onScanResult(ScanResult result) {
        bssid = result.BSSID;
        connect();
    }

    private void connect() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (!TextUtils.isEmpty(bssid)) {
            config.BSSID = bssid;
        }
        if (TextUtils.isEmpty(password)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        boolean connected = networkId != -1 && wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect();
        if (callback != null) {
            callback.onConnectionResult(connected);
        }
    }
}
