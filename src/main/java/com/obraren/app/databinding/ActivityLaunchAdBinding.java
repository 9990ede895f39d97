/*
 * View binding for activity_launch_ad, which is inflated straight into the given parent. That
 * parent becomes the binding root, and bind looks up the StartupView beneath it.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.R;
import com.obraren.app.StringHelper;
import com.obraren.wifipro.module.launch.widgets.StartupView;

public final class ActivityLaunchAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final StartupView startupview;

  private ActivityLaunchAdBinding(@NonNull View rootView, @NonNull StartupView startupview) {
    this.rootView = rootView;
    this.startupview = startupview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root: the layout is inflated into it, and bind
    // runs on it rather than on the inflated child.
    if (parent == null) {
      throw new NullPointerException(StringHelper.getText(""));
    }
    // The two-argument inflate attaches the layout to parent.
    inflater.inflate(R.layout.activity_launch_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.startupview;
      StartupView startupview = rootView.findViewById(id);
      if (startupview == null) {
        break missingId;
      }

      return new ActivityLaunchAdBinding(rootView, startupview);
    }
    // The message ends with the resource name of the id that was not found.
    String missingId = StringHelper.getText("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
