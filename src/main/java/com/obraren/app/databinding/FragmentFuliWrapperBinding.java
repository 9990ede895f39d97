/*
 * View binding for fragment_fuli_wrapper, with a FrameLayout root and a nested fuli_fr_container
 * FrameLayout. inflate and bind follow the same inflate, attach and lookup steps as the other
 * bindings.
 */
package com.obraren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.app.R;
import com.obraren.app.StringHelper;

public final class FragmentFuliWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Found by id inside the root, and bind throws if the layout lacks it.
   */
  @NonNull
  public final FrameLayout fuliFrContainer;

  private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout fuliFrContainer) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.fuliFrContainer = fuliFrContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the view is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout before any lookup, so a different root type fails with
   * ClassCastException before the missing-id check.
   */
  @NonNull
  public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
    // The root layout itself serves as flContent; a missing view breaks out to the exception below.
    FrameLayout rootView_ = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.fuli_fr_container;
      FrameLayout fuliFrContainer = rootView.findViewById(id);
      if (fuliFrContainer == null) {
        break missingId;
      }

      // getRoot() and flContent therefore return the same view object.
      return new FragmentFuliWrapperBinding((FrameLayout) rootView, rootView_, fuliFrContainer);
    }
    String missingId = StringHelper.getText("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
