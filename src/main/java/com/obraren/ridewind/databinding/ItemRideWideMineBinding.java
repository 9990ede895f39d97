/*
 * Binds the item_ride_wide_mine row layout to typed fields for its icon, switch and title views.
 * inflate loads the layout and passes the root to bind. bind looks the three children up in turn
 * and throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout.
 */
package com.obraren.ridewind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.ridewind.R;

public final class ItemRideWideMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final TextView typeName;

  private ItemRideWideMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImg,
      @NonNull SwitchCompat switchBtn, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.switchBtn = switchBtn;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRideWideMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRideWideMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the row itself; it is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.item_ride_wide_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRideWideMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order icon, switch, title, so when several views are missing the error
      // names the first one in that order.
      id = R.id.icon_img;
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row layout's root is not a ConstraintLayout.
      return new ItemRideWideMineBinding((ConstraintLayout) rootView, iconImg, switchBtn, typeName);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
