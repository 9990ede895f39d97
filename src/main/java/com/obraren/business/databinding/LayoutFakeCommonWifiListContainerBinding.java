package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.R;
import com.obraren.business.fakepage.wifi.WiFiInvalidStateView;

public final class LayoutFakeCommonWifiListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final ImageView icWifiRefresh;

  @NonNull
  public final RecyclerView fakeWifiListRecyclerview;

  @NonNull
  public final WiFiInvalidStateView noOpenWifiState;

  private LayoutFakeCommonWifiListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topTitle, @NonNull ImageView icWifiRefresh,
      @NonNull RecyclerView fakeWifiListRecyclerview, @NonNull WiFiInvalidStateView noOpenWifiState) {
    this.rootView = rootView;
    this.topTitle = topTitle;
    this.icWifiRefresh = icWifiRefresh;
    this.fakeWifiListRecyclerview = fakeWifiListRecyclerview;
    this.noOpenWifiState = noOpenWifiState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeCommonWifiListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fake_common_wifi_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeCommonWifiListContainerBinding bind(@NonNull View rootView) {
    return new LayoutFakeCommonWifiListContainerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.top_title), rootView.findViewById(R.id.ic_wifi_refresh),
        rootView.findViewById(R.id.fake_wifi_list_recyclerview),
        rootView.findViewById(R.id.no_open_wifi_state));
  }
}
