/*
 * View binding for the main tab fragment layout: a RelativeLayout root holding FrameLayout
 * flTabLayoutParent, View lineBottom, MainTabLayout mainTabLayout and ViewPager2 viewPager. bind
 * looks up each child by id in a fixed order and builds the binding only if all four are found.
 * The inflate overloads inflate the layout and then delegate to bind.
 */
package com.obraren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.app.StringHelper;
import com.obraren.main.R;
import com.obraren.main.view.MainTabLayout;

public final class FragmentMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTabLayoutParent;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final MainTabLayout mainTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTabLayoutParent, @NonNull View lineBottom,
      @NonNull MainTabLayout mainTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flTabLayoutParent = flTabLayoutParent;
    this.lineBottom = lineBottom;
    this.mainTabLayout = mainTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labeled block it still holds the id
    // of the first child that was not found. For example, with line_bottom absent, the checks stop
    // there and the exception names R.id.line_bottom, not viewPager.
    int id;
    missingId: {
      id = R.id.flTabLayoutParent;
      FrameLayout flTabLayoutParent = rootView.findViewById(id);
      if (flTabLayoutParent == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.mainTabLayout;
      MainTabLayout mainTabLayout = rootView.findViewById(id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainTabBinding((RelativeLayout) rootView, flTabLayoutParent, lineBottom,
          mainTabLayout, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.getText("") + missingId);
  }
}
