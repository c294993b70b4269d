/*
 * Binds a coupon item layout, rooted at a ConstraintLayout, to a MagicLayout price container, a
 * NumTextView for the price and a description text view. Either inflate overload loads the layout
 * and calls bind. bind resolves the three children in order and either returns a fully filled
 * binding or throws, naming the first id it could not find.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicLayout layoutPrice;

  /**
   * Typed as NumTextView, so bind fails with ClassCastException if the view with this id is a
   * plain TextView.
   */
  @NonNull
  public final NumTextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponPriceDesc;

  private DialogCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicLayout layoutPrice, @NonNull NumTextView tvCouponPrice,
      @NonNull TextView tvCouponPriceDesc) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceDesc = tvCouponPriceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutPrice;
      // The lookup returns null if no view below the root has this id, and that routes control to
      // the error path.
      MagicLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      NumTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponPriceDesc;
      TextView tvCouponPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new DialogCouponItemBinding((ConstraintLayout) rootView, layoutPrice, tvCouponPrice,
          tvCouponPriceDesc);
    }
    // id still refers to the failed lookup. For example, if layoutPrice is found but tvCouponPrice
    // is not, the message names tvCouponPrice and tvCouponPriceDesc is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
