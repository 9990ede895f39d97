/*
 * Binds the loading dialog layout: a RelativeLayout root holding one AVLoadingIndicatorView from
 * the com.wang.avi library. inflate builds the tree and bind resolves the indicator by id,
 * returning the binding or throwing a NullPointerException with the missing id's resource name.
 * bind casts the root to RelativeLayout, so the layout root must be that type.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;
import com.obraren.app.StringHelper;
import com.obraren.business.R;

public final class BallBeatProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avloadingIndicatorView;

  private BallBeatProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avloadingIndicatorView) {
    this.rootView = rootView;
    this.avloadingIndicatorView = avloadingIndicatorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BallBeatProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BallBeatProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ball_beat_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BallBeatProgressDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avloadingIndicatorView;
      AVLoadingIndicatorView avloadingIndicatorView = rootView.findViewById(id);
      if (avloadingIndicatorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a RelativeLayout.
      return new BallBeatProgressDialogLayoutBinding((RelativeLayout) rootView,
          avloadingIndicatorView);
    }
    // Only the indicator can be missing here, so the message always names avloadingIndicatorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("").concat(missingId));
  }
}
