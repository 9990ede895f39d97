package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.R;
import com.obraren.business.fakepage.wifi.BaseWiFiListContainer;

public final class FragmentWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wifiStateTv;

  @NonNull
  public final BaseWiFiListContainer wifiListContainer;

  private FragmentWifiListBinding(@NonNull LinearLayout rootView, @NonNull TextView wifiStateTv,
      @NonNull BaseWiFiListContainer wifiListContainer) {
    this.rootView = rootView;
    this.wifiStateTv = wifiStateTv;
    this.wifiListContainer = wifiListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiListBinding bind(@NonNull View rootView) {
    return new FragmentWifiListBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.wifi_state_tv), rootView.findViewById(R.id.wifi_list_container));
  }
}
