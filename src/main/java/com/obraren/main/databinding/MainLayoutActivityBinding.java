/*
 * View binding for the main activity layout: a FrameLayout root with a FrameLayout container, an
 * included loading view and three ViewStubs (shakeFlow, signalFlowView and viewStubError). bind
 * resolves the five ids in a fixed order, wraps the loading view in its own
 * BusinessCommonLoadingLayoutBinding and throws with the first missing id's name. The inflate
 * overloads inflate the layout and then defer to bind.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.StringHelper;
import com.obraren.business.databinding.BusinessCommonLoadingLayoutBinding;
import com.obraren.main.R;

public final class MainLayoutActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BusinessCommonLoadingLayoutBinding loading;

  /**
   * The three stub fields keep referring to the ViewStub objects. Inflating a stub replaces it in
   * the view hierarchy, so the inflated view comes from ViewStub.inflate and not from these
   * fields.
   */
  @NonNull
  public final ViewStub shakeFlow;

  @NonNull
  public final ViewStub signalFlowView;

  @NonNull
  public final ViewStub viewStubError;

  private MainLayoutActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull BusinessCommonLoadingLayoutBinding loading, @NonNull ViewStub shakeFlow,
      @NonNull ViewStub signalFlowView, @NonNull ViewStub viewStubError) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.shakeFlow = shakeFlow;
    this.signalFlowView = signalFlowView;
    this.viewStubError = viewStubError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is this layout's FrameLayout;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.main_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The included loading view is wrapped in its own binding before the stubs are looked up.
      // Any exception from BusinessCommonLoadingLayoutBinding.bind therefore comes before, and
      // instead of, this method's missingId message.
      BusinessCommonLoadingLayoutBinding binding_loading = BusinessCommonLoadingLayoutBinding.bind(loading);

      id = R.id.shake_flow;
      ViewStub shakeFlow = rootView.findViewById(id);
      if (shakeFlow == null) {
        break missingId;
      }

      id = R.id.signal_flow_view;
      ViewStub signalFlowView = rootView.findViewById(id);
      if (signalFlowView == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      ViewStub viewStubError = rootView.findViewById(id);
      if (viewStubError == null) {
        break missingId;
      }

      return new MainLayoutActivityBinding((FrameLayout) rootView, container, binding_loading,
          shakeFlow, signalFlowView, viewStubError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("") + missingId);
  }
}
