/*
 * View binding for the shake flow layout: a FrameLayout root with one LottieAnimationView,
 * shakeRedBag. bind checks for that one child and, if it is absent, fails with the missing id's
 * resource name. The inflate overloads only inflate the layout and then call bind.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.app.StringHelper;
import com.obraren.main.R;

public final class LayoutShakeFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView shakeRedBag;

  private LayoutShakeFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView shakeRedBag) {
    this.rootView = rootView;
    this.shakeRedBag = shakeRedBag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShakeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShakeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the inflated view, not
    // the parent, as the root handed to bind.
    View root = inflater.inflate(R.layout.layout_shake_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShakeFlowBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, the labeled block exits early with id still set to
    // R.id.shake_red_bag, so the exception message can name it.
    missingId: {
      id = R.id.shake_red_bag;
      LottieAnimationView shakeRedBag = rootView.findViewById(id);
      if (shakeRedBag == null) {
        break missingId;
      }

      return new LayoutShakeFlowBinding((FrameLayout) rootView, shakeRedBag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("") + missingId);
  }
}
