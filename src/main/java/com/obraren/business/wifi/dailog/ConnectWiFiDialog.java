package com.obraren.business.wifi.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obraren.business.R;
import com.obraren.business.wifi.WifiConnectManager;
import com.obraren.business.wifi.utils.thanosfisherman.wifiutils.WifiUtils;

import unnamed.WifiNetwork;

/**
 * 连接WiFi弹窗：已知密码或开放网络直接连接，否则先输入密码
 */
public class ConnectWiFiDialog extends Dialog {

    private final String bssid;
    private final String ssid;
    private final String key;
    @LayoutRes
    private final int layoutId;
    private TextView tipView;
    private EditText passwordView;

    public ConnectWiFiDialog(@NonNull Context context, String bssid, String ssid, String key, @LayoutRes int layoutId) {
        super(context);
        this.bssid = bssid;
        this.ssid = ssid;
        this.key = key;
        this.layoutId = layoutId > 0 ? layoutId : R.layout.dialog_connect_wifi;
    }

    public ConnectWiFiDialog(@NonNull Context context, String bssid, String ssid, @LayoutRes int layoutId) {
        this(context, bssid, ssid, null, layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        TextView ssidView = findViewById(R.id.dialog_wifi_ssid);
        tipView = findViewById(R.id.dialog_connect_tip);
        passwordView = findViewById(R.id.dialog_wifi_password);
        ssidView.setText(ssid);
        if (!needPassword()) {
            passwordView.setVisibility(View.GONE);
        }
        findViewById(R.id.dialog_cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_connect_btn).setOnClickListener(v -> connect());
    }

    private boolean needPassword() {
        if (!TextUtils.isEmpty(key)) {
            return false;
        }
        WifiNetwork network = WifiConnectManager.getInstance().getNetwork(bssid);
        return network == null || !network.open;
    }

    private void connect() {
        String password = needPassword() ? passwordView.getText().toString() : key;
        if (needPassword() && TextUtils.isEmpty(password)) {
            tipView.setText(R.string.wifi_input_password);
            return;
        }
        tipView.setText(R.string.wifi_connecting);
        WifiUtils.withContext(getContext())
                .connectWith(ssid, bssid, password)
                .withCallback(connected -> {
                    if (connected) {
                        dismiss();
                        WifiConnectManager.getInstance().start();
                    } else {
                        tipView.setText(R.string.wifi_connect_failed);
                    }
                })
                .start();
    }
}
