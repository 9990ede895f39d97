/*
 * View binding for the signal flow item layout, which can only be inflated straight into a parent.
 * Unlike the other bindings, its root is the parent passed in. bind finds the LottieAnimationView
 * signal_flow below that root and fails with the resource name when it is absent.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.app.StringHelper;
import com.obraren.main.R;

public final class LayoutSignalFlowItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView signalFlow;

  private LayoutSignalFlowItemBinding(@NonNull View rootView,
      @NonNull LottieAnimationView signalFlow) {
    this.rootView = rootView;
    this.signalFlow = signalFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignalFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.getText(""));
    }
    // The two-argument inflate attaches the layout to parent and returns parent. bind therefore
    // receives the parent, and its lookup searches all of the parent's children, not only the
    // newly inflated ones.
    inflater.inflate(R.layout.layout_signal_flow_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSignalFlowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signal_flow;
      LottieAnimationView signalFlow = rootView.findViewById(id);
      if (signalFlow == null) {
        break missingId;
      }

      return new LayoutSignalFlowItemBinding(rootView, signalFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("") + missingId);
  }
}
