/*
 * Binds the fragment_ride_wind_mine layout to typed fields. inflate loads the layout and passes
 * its root to bind, which looks up each required child by id and builds the binding only if all
 * five are found. If one is missing, bind throws a NullPointerException naming that view's
 * resource id. The root view must be a ConstraintLayout, since bind casts it.
 */
package com.obraren.ridewind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.business.view.CustomCircleImageView;
import com.obraren.ridewind.R;

public final class FragmentRideWindMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RecyclerView mineFunctionRv;

  @NonNull
  public final CustomCircleImageView mineLogo;

  @NonNull
  public final ConstraintLayout mineTopSpace;

  private FragmentRideWindMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull RecyclerView mineFunctionRv,
      @NonNull CustomCircleImageView mineLogo, @NonNull ConstraintLayout mineTopSpace) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVersion = appVersion;
    this.mineFunctionRv = mineFunctionRv;
    this.mineLogo = mineLogo;
    this.mineTopSpace = mineTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRideWindMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRideWindMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so the view passed to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_ride_wind_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRideWindMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so if the lookup fails the code after the block knows which
      // view was missing.
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.mine_function_rv;
      RecyclerView mineFunctionRv = rootView.findViewById(id);
      if (mineFunctionRv == null) {
        break missingId;
      }

      id = R.id.mine_logo;
      CustomCircleImageView mineLogo = rootView.findViewById(id);
      if (mineLogo == null) {
        break missingId;
      }

      id = R.id.mine_top_space;
      ConstraintLayout mineTopSpace = rootView.findViewById(id);
      if (mineTopSpace == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentRideWindMineBinding((ConstraintLayout) rootView, appName, appVersion,
          mineFunctionRv, mineLogo, mineTopSpace);
    }
    // Gives the full resource name in package:type/entry form, for example
    // "com.obraren.ridewind:id/app_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when id still holds the first missing view's id, checked in
    // field order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
