package com.obraren.business.fakepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.business.R;
import com.obraren.business.databinding.FragmentWifiListBinding;
import com.obraren.business.wifi.state.IWiFiState;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdGroup;

/**
 * WiFi tab 的页面：附近WiFi列表，WiFi未开、无定位权限、附近无WiFi时显示对应状态
 */
@Route(path = "/business/fake/WiFiListFragment")
public class WiFiListFragment extends AbstractFirstFragment<FragmentWifiListBinding> {

    @Override
    protected FragmentWifiListBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentWifiListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        binding.wifiListContainer.getRefreshIcon().setOnClickListener(v -> scan());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void refreshWiFiState(IWiFiState wiFiState) {
        switch (wiFiState) {
            case NO_OPEN_WIFI:
                binding.wifiStateTv.setText(R.string.wifi_state_off);
                break;
            case OPEN_WIFI_WITHOUT_LOCATION:
                binding.wifiStateTv.setText(R.string.wifi_state_no_location);
                break;
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                binding.wifiStateTv.setText(R.string.wifi_state_no_info);
                break;
            case OPEN_WIFI_WITHOUT_LINK:
                binding.wifiStateTv.setText(R.string.wifi_state_not_linked);
                break;
            case OPEN_WIFI_WITH_LINK:
                binding.wifiStateTv.setText(R.string.wifi_state_linked);
                break;
            default:
                break;
        }
    }

    @Override
    protected void showErrorBottom(IWiFiState wiFiState) {
        binding.wifiListContainer.showWiFiList(new ArrayList<>());
        binding.wifiListContainer.setNoWifiState(wiFiState);
        binding.wifiListContainer.showNoWifiState();
    }

    @Override
    protected void showWiFiInfo(List<AdGroup> lists) {
        super.showWiFiInfo(lists);
        binding.wifiListContainer.hideNoWifiState();
        binding.wifiListContainer.showWiFiList(lists);
    }

    @Override
    protected View getRotationView() {
        return binding.wifiListContainer.getRefreshIcon();
    }
}
