/*
 * View binding for the signal flow layout, whose root is itself a SignalFlow view and which
 * exposes no children. bind does no id lookups; it casts the given view to SignalFlow, so the only
 * failures are a null view or a view of another type.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.StringHelper;
import com.obraren.main.R;
import com.obraren.main.view.SignalFlow;

public final class LayoutSignalFlowBinding implements ViewBinding {
  @NonNull
  private final SignalFlow rootView;

  private LayoutSignalFlowBinding(@NonNull SignalFlow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SignalFlow getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added separately, so the
    // binding's root is the SignalFlow itself.
    View root = inflater.inflate(R.layout.layout_signal_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignalFlowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringHelper.getText(""));
    }

    return new LayoutSignalFlowBinding((SignalFlow) rootView);
  }
}
