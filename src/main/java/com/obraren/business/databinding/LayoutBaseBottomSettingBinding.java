package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.R;

public final class LayoutBaseBottomSettingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView baseSettingRv;

  private LayoutBaseBottomSettingBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView baseSettingRv) {
    this.rootView = rootView;
    this.baseSettingRv = baseSettingRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_bottom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBottomSettingBinding bind(@NonNull View rootView) {
    RecyclerView baseSettingRv = (RecyclerView) rootView;
    return new LayoutBaseBottomSettingBinding(baseSettingRv, baseSettingRv);
  }
}
