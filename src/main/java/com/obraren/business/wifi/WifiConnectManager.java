package com.obraren.business.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.obraren.app.StringHelper;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.tool.core.bus.LiveDataBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdGroup;
import unnamed.AppLog;
import unnamed.WifiNetwork;
import unnamed.WifiStateHolder;

/**
 * WiFi扫描与状态：扫描结果按信号强弱排序，以 WifiStateHolder 发到 LiveDataBus
 */
public class WifiConnectManager {

    private static WifiConnectManager sInstance;

    private Context registeredOn;
    private Map<String, AdGroup> networks = new LinkedHashMap<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_ENABLED) {
                    start();
                } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                    post(new WifiStateHolder(IWiFiState.NO_OPEN_WIFI));
                }
            } else if (wifiManager().isWifiEnabled() && PermissionHelper.hasLocationPermission()) {
                postScanResults();
            }
        }
    };

    public static synchronized WifiConnectManager getInstance() {
        if (sInstance == null) {
            sInstance = new WifiConnectManager();
        }
        return sInstance;
    }

    /**
     * 在当前应用上注册WiFi开关、扫描结果和连接变化的广播
     */
    public void init() {
        Context context = Utils.getApp();
        if (registeredOn == context) {
            return;
        }
        registeredOn = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    /**
     * 开始扫描；WiFi未开或无定位权限时发出对应状态
     */
    public void start() {
        WifiManager wifiManager = wifiManager();
        if (!wifiManager.isWifiEnabled()) {
            post(new WifiStateHolder(IWiFiState.NO_OPEN_WIFI));
            return;
        }
        if (!PermissionHelper.hasLocationPermission()) {
            post(new WifiStateHolder(IWiFiState.OPEN_WIFI_WITHOUT_LOCATION));
            return;
        }
        LiveDataBus.post(StringHelper.getText(""), StringHelper.getText(""));
        if (!wifiManager.startScan()) {
            // 扫描被系统限制时用上次的结果
            postScanResults();
        }
    }

    /**
     * 上次扫描到的网络
     */
    public WifiNetwork getNetwork(String bssid) {
        AdGroup adGroup = networks.get(bssid);
        return adGroup == null ? null : adGroup.getFirst();
    }

    private void postScanResults() {
        WifiManager wifiManager = wifiManager();
        List<ScanResult> results = new ArrayList<>(wifiManager.getScanResults());
        Collections.sort(results, (a, b) -> Integer.compare(b.level, a.level));
        WifiInfo info = wifiManager.getConnectionInfo();
        String connectedBssid = AppLog.isWifiConnected(Utils.getApp()) ? info.getBSSID() : null;
        Map<String, AdGroup> map = new LinkedHashMap<>();
        boolean linked = false;
        for (ScanResult result : results) {
            if (TextUtils.isEmpty(result.SSID) || map.containsKey(result.BSSID)) {
                continue;
            }
            WifiNetwork network = new WifiNetwork();
            network.setSsid(result.SSID);
            network.setBssid(result.BSSID);
            network.setLevel(result.level);
            network.capabilities = result.capabilities;
            network.frequency = result.frequency;
            network.open = isOpen(result.capabilities);
            network.connected = result.BSSID != null && result.BSSID.equalsIgnoreCase(connectedBssid);
            linked |= network.connected;
            map.put(result.BSSID, new AdGroup(network, null));
        }
        networks = map;
        if (map.isEmpty()) {
            post(new WifiStateHolder(IWiFiState.OPEN_WIFI_WITHOUT_WIFI_INFO));
        } else {
            post(new WifiStateHolder(linked ? IWiFiState.OPEN_WIFI_WITH_LINK : IWiFiState.OPEN_WIFI_WITHOUT_LINK, map));
        }
    }

    private static WifiManager wifiManager() {
        return (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
    }

    private static boolean isOpen(String capabilities) {
        return capabilities == null
                || !(capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP") || capabilities.contains("SAE"));
    }

    private void post(WifiStateHolder holder) {
        LiveDataBus.post(StringHelper.getText(""), WifiStateHolder.class, holder);
    }
}
