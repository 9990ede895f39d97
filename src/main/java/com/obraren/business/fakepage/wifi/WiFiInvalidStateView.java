/*
 * Placeholder view for the Wi-Fi states in which no list can be shown: Wi-Fi off, missing location
 * permission, or no networks found. setState chooses the text and icon for the state and also
 * decides what a tap on the fast-open button does. Tapping opens a page through PageRouter when
 * Wi-Fi is off, and restarts the WifiConnectManager scan in the other two states.
 */
package com.obraren.business.fakepage.wifi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obraren.app.StringHelper;
import com.obraren.business.R;
import com.obraren.business.wifi.state.IWiFiState;
import com.obraren.business.wifi.WifiConnectManager;

import unnamed.PageRouter;

public class WiFiInvalidStateView extends LinearLayout implements View.OnClickListener {

    private TextView stateText;
    private ImageView stateIcon;
    /**
     * Set only through setState. onClick switches on it, so setState has to be called before the
     * button can be tapped.
     */
    private IWiFiState state;
    private TextView fastOpenView;

    public WiFiInvalidStateView(Context context) {
        super(context);
        initView();
    }

    public WiFiInvalidStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WiFiInvalidStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor runs this. The layout is inflated straight into this LinearLayout and laid
     * out vertically.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_no_open_wifi_state, this, true);
        stateText = findViewById(R.id.state_tv);
        stateIcon = findViewById(R.id.state_bg);
        fastOpenView = findViewById(R.id.fast_open);
        fastOpenView.setOnClickListener(this);
        setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View v) {
        // Any state not listed, such as a connected state, makes the tap do nothing.
        switch (state) {
            case NO_OPEN_WIFI:
                PageRouter.openPage(getContext(), StringHelper.getText(""));
                break;
            case OPEN_WIFI_WITHOUT_LOCATION:
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                WifiConnectManager.getInstance().start();
                break;
            default:
                break;
        }
    }

    /**
     * The state is stored even for unlisted values, but those keep the text and icon from the
     * previous call.
     */
    public void setState(IWiFiState state) {
        this.state = state;
        switch (state) {
            case NO_OPEN_WIFI:
                stateText.setText(R.string.no_open_wifi_state_icon);
                stateIcon.setImageResource(R.drawable.img_open_wlan);
                break;
            case OPEN_WIFI_WITHOUT_LOCATION:
                stateText.setText(R.string.no_location_permission);
                stateIcon.setImageResource(R.drawable.no_location_permission_state_icon);
                break;
            case OPEN_WIFI_WITHOUT_WIFI_INFO:
                stateText.setText(R.string.no_wifi_nearby);
                stateIcon.setImageResource(R.drawable.no_wifi_nearby_state_icon);
                break;
            default:
                break;
        }
    }

    /**
     * Exposed so a container such as BaseWiFiListContainer can restyle the button's background.
     */
    public TextView getFastOpenView() {
        return fastOpenView;
    }
}
