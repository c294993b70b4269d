/*
 * Binds the item_pk_discount layout, a ConstraintLayout root with a discount label, a logo image,
 * and name and time text. inflate creates the tree, and bind looks up the four child views by id,
 * throwing NullPointerException with the name of the first absent id. The container field is not
 * looked up: it is the root itself, so itemContainer and getRoot return the same object.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemPkDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountView;

  /**
   * Same instance as rootView, so anything done to it affects the whole item.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RCImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  private ItemPkDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountView,
      @NonNull ConstraintLayout itemContainer, @NonNull RCImageView logoView,
      @NonNull TextView nameView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.discountView = discountView;
    this.itemContainer = itemContainer;
    this.logoView = logoView;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item view rather than the parent, which bind relies on to
    // find the four children. Attaching is done through addView when asked.
    View root = inflater.inflate(R.layout.item_pk_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.discount_view;
      TextView discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      // No lookup is made for the container; the root itself serves as it, so this step has no
      // failure branch. The cast still throws ClassCastException if the root is some other type.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // If discount_view was found but logo_view is not, id now holds logo_view, and that name
      // appears in the exception.
      id = R.id.logo_view;
      RCImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ItemPkDiscountBinding((ConstraintLayout) rootView, discountView, itemContainer,
          logoView, nameView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
