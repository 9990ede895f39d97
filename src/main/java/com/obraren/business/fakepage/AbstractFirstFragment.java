/*
 * Base for a home-screen fragment that tracks Wi-Fi state and forwards it to subclass hooks.
 * onCreate initialises WifiConnectManager and registers two LiveDataBus listeners: one takes
 * WifiStateHolder updates, the other takes String scan events. lazyInit starts a scan when
 * location permission is held and then sets a first state from local checks. State changes go to
 * refreshWiFiState, and then either to showErrorBottom or to showWiFiInfo with the scanned list. A
 * scan event starts a rotation on the view from getRotationView, and showWiFiInfo stops it again.
 */
package com.obraren.business.fakepage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.base.fragment.BaseBindingFragment;
import com.obraren.app.StringHelper;
import com.obraren.business.permission.PermissionHelper;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.business.wifi.WifiConnectManager;
import com.obraren.tool.core.bus.LiveDataBus;
import com.obraren.toolutil.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdGroup;
import unnamed.AppLog;
import unnamed.WifiStateHolder;

/**
 * 首页
 */
public abstract class AbstractFirstFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    /**
     * Non-null only while a scan rotation started by startScanRotation has not yet been stopped by
     * showWiFiInfo.
     */
    private ObjectAnimator mObjectAnimator;

    /**
     * 初始化获取WiFi列表权限状态
     */
    private void initInitialState() {
        // The Wi-Fi checks need a Context, so nothing is set while the fragment is detached.
        if (getContext() == null) {
            return;
        }
        // With permission, only the connection is checked: connected gives OPEN_WIFI_WITH_LINK,
        // otherwise OPEN_WIFI_WITHOUT_LINK. Without permission, Wi-Fi turned off gives
        // NO_OPEN_WIFI and Wi-Fi on gives OPEN_WIFI_WITHOUT_LOCATION.
        if (PermissionHelper.hasLocationPermission()) {
            if (AppLog.isWifiConnected(getContext())) {
                refreshWiFiState(IWiFiState.OPEN_WIFI_WITH_LINK);
            } else {
                refreshWiFiState(IWiFiState.OPEN_WIFI_WITHOUT_LINK);
            }
        } else {
            if (!AppLog.isWifiEnabled(getContext())) {
                refreshWiFiState(IWiFiState.NO_OPEN_WIFI);
            } else {
                refreshWiFiState(IWiFiState.OPEN_WIFI_WITHOUT_LOCATION);
            }
        }
    }

    /**
     * 监听WiFi相关信息
     */
    private void observeWiFi() {
        //WiFi状态
        LiveDataBus.register(StringHelper.getText(""), this, WifiStateHolder.class, wiFiStateData -> {
            handleWiFiEvent(wiFiStateData);
        });
        //扫描事件
        LiveDataBus.register(StringHelper.getText(""), this, String.class, s -> {
            handleScanEvent(s);
        });
    }

    /**
     * 启动扫描动画
     */
    private void startScanRotation() {
        // Animates from 0 to 360. With 10 repeats at 1000 ms each, it runs 11 turns, about 11
        // seconds, unless showWiFiInfo cancels it first.
        mObjectAnimator = ObjectAnimator.ofFloat(getRotationView(), StringHelper.getText(""), 0, 360);
        mObjectAnimator.setInterpolator(new LinearInterpolator());
        mObjectAnimator.setRepeatCount(10);
        mObjectAnimator.setDuration(1000);
        mObjectAnimator.start();
    }

    /**
     * 处理开始扫描事件
     *
     * @param type 事件类型
     */
    private void handleScanEvent(String type) {
        // Only a String that equals the event key starts the scan handling. Any other String on
        // that channel is ignored.
        if (StringHelper.getText("").equals(type)) {
            startScanHandle();
        }
    }

    private void handleWiFiEvent(WifiStateHolder wiFiStateData) {
        // refreshWiFiState is called for every update before the per-state handling, so the
        // subclass always sees the newest state first.
        LogUtil.debug(this, wiFiStateData.toString());
        IWiFiState wiFiState = wiFiStateData.getState();
        refreshWiFiState(wiFiState);
        switch (wiFiState) {
            case NO_OPEN_WIFI:
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
            case OPEN_WIFI_WITHOUT_LOCATION:
                showErrorBottom(wiFiState);
                break;
            case OPEN_WIFI_WITHOUT_LINK:
            case OPEN_WIFI_WITH_LINK:
                List<AdGroup> lists = new ArrayList<>();
                // A null map leaves the method before showWiFiInfo, so a running scan rotation is
                // not stopped.
                if (wiFiStateData.getMap() == null) {
                    break;
                }
                // The list follows the map's key iteration order, and the BSSID keys themselves
                // are dropped.
                for (String bssid : wiFiStateData.getMap().keySet()) {
                    lists.add(wiFiStateData.getMap().get(bssid));
                }
                showWiFiInfo(lists);
                break;
            default:
                break;
        }
    }

    @Override
    public void lazyInit() {
        // Without location permission no scan is started and the permission error is shown at
        // once. initInitialState then still sets the state from local checks.
        if (PermissionHelper.hasLocationPermission()) {
            //WiFi扫描
            WifiConnectManager.getInstance().start();
        } else {
            showErrorBottom(IWiFiState.OPEN_WIFI_WITHOUT_LOCATION);
        }
        //初始化WiFi列表权限状态
        initInitialState();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Manager init and listener registration happen once per fragment creation, before
        // lazyInit can start a scan.
        super.onCreate(savedInstanceState);
        WifiConnectManager.getInstance().init();
        observeWiFi();
    }

    protected void scan() {
        //WiFi扫描
        WifiConnectManager.getInstance().start();
    }

    protected abstract void refreshWiFiState(IWiFiState wiFiState);

    protected abstract void showErrorBottom(IWiFiState wiFiState);

    /**
     * Subclasses that override this should call super so the scan rotation is stopped. The view is
     * eased back to 0 degrees over 60 ms instead of being left mid-turn.
     */
    protected void showWiFiInfo(List<AdGroup> lists) {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator.removeAllListeners();
            mObjectAnimator = null;
            if (getRotationView() != null) {
                getRotationView().animate().rotation(0).setDuration(60).start();
            }
        }
    }

    /**
     * With the default getRotationView returning null, no rotation runs. A subclass has to return
     * a view to get the animation.
     */
    protected void startScanHandle() {
        if (getRotationView() != null) {
            startScanRotation();
        }
    }

    protected View getRotationView() {
        return null;
    }
}
