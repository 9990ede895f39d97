/*
 * View binding for a single tab item: a RelativeLayout root with ImageView ivTabBg, GifImageView
 * tabIcon, TextView tabName and ImageView tabRedpoint. bind finds the four children in declaration
 * order and builds the binding only when all of them exist; otherwise it throws, naming the first
 * missing id. The inflate overloads inflate the tab layout and then call bind.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.StringHelper;
import com.obraren.main.R;

import pl.droidsonroids.gif.GifImageView;

public final class MainTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final ImageView tabRedpoint;

  private MainTabViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabBg,
      @NonNull GifImageView tabIcon, @NonNull TextView tabName, @NonNull ImageView tabRedpoint) {
    this.rootView = rootView;
    this.ivTabBg = ivTabBg;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
    this.tabRedpoint = tabRedpoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the tab's RelativeLayout as the value given
    // to bind, so the cast in bind holds even when a parent is supplied.
    View root = inflater.inflate(R.layout.main_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If tab_name were absent, the break would fire with id
    // equal to R.id.tab_name, and the earlier finds of iv_tab_bg and tab_icon would not change
    // that.
    int id;
    missingId: {
      id = R.id.iv_tab_bg;
      ImageView ivTabBg = rootView.findViewById(id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_redpoint;
      ImageView tabRedpoint = rootView.findViewById(id);
      if (tabRedpoint == null) {
        break missingId;
      }

      return new MainTabViewBinding((RelativeLayout) rootView, ivTabBg, tabIcon, tabName,
          tabRedpoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("") + missingId);
  }
}
