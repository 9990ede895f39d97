/*
 * Binds the base title-bar layout by inflating it, then resolving each required child view by id
 * into a final field. bind checks the ids in a fixed order and stops at the first one absent,
 * throwing a NullPointerException that names it, so a binding exists only when all four views were
 * found. The root must be a ConstraintLayout, because bind casts it.
 */
package com.obraren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.base.view.BaseCustomTitleBar;
import com.obraren.app.StringHelper;
import com.obraren.business.R;

public final class ActivityBaseTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseFlMain;

  @NonNull
  public final BaseCustomTitleBar baseTitleBar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final FrameLayout titleBarContainer;

  private ActivityBaseTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseFlMain, @NonNull BaseCustomTitleBar baseTitleBar,
      @NonNull LinearLayout mainContainer, @NonNull FrameLayout titleBarContainer) {
    this.rootView = rootView;
    this.baseFlMain = baseFlMain;
    this.baseTitleBar = baseTitleBar;
    this.mainContainer = mainContainer;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the same bind path runs either
    // way. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_base_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, and
    // the code after the block turns that id into the resource name used in the message.
    missingId: {
      id = R.id.base_fl_main;
      FrameLayout baseFlMain = rootView.findViewById(id);
      if (baseFlMain == null) {
        break missingId;
      }

      id = R.id.base_title_bar;
      BaseCustomTitleBar baseTitleBar = rootView.findViewById(id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      FrameLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      return new ActivityBaseTitleLayoutBinding((ConstraintLayout) rootView, baseFlMain,
          baseTitleBar, mainContainer, titleBarContainer);
    }
    // For example, if base_title_bar is absent, id is R.id.base_title_bar and getResourceName
    // returns its full name in package:id/base_title_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("").concat(missingId));
  }
}
