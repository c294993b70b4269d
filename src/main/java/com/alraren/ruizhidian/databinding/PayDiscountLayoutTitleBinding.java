/*
 * Binds pay_discount_layout_title: a ConstraintLayout root with four required children, a
 * NumTextView, a LinearLayout, an ImageView and a TextView. Both inflate overloads pass the
 * inflated root to bind, which checks the ids in field order. bind throws a NullPointerException
 * naming the first missing id, so callers get either a fully populated binding or an exception.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class PayDiscountLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumTextView couponDiscount;

  @NonNull
  public final LinearLayout couponDiscountLayout;

  @NonNull
  public final ImageView imageDiscount;

  @NonNull
  public final TextView titleDiscount;

  /**
   * Private, so bind is the only caller. It stores the views unchecked because bind has already
   * rejected any null lookup.
   */
  private PayDiscountLayoutTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumTextView couponDiscount, @NonNull LinearLayout couponDiscountLayout,
      @NonNull ImageView imageDiscount, @NonNull TextView titleDiscount) {
    this.rootView = rootView;
    this.couponDiscount = couponDiscount;
    this.couponDiscountLayout = couponDiscountLayout;
    this.imageDiscount = imageDiscount;
    this.titleDiscount = titleDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDiscountLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDiscountLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params, while addView below does the
    // attaching. With attachToParent true, the parent must therefore not be null.
    View root = inflater.inflate(R.layout.pay_discount_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDiscountLayoutTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set just before its lookup, so a break carries the failing one. For example, if
    // coupon_discount and coupon_discount_layout are found but image_discount is not, the message
    // names image_discount and title_discount is never looked up.
    missingId: {
      id = R.id.coupon_discount;
      NumTextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.coupon_discount_layout;
      LinearLayout couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.image_discount;
      ImageView imageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imageDiscount == null) {
        break missingId;
      }

      id = R.id.title_discount;
      TextView titleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PayDiscountLayoutTitleBinding((ConstraintLayout) rootView, couponDiscount,
          couponDiscountLayout, imageDiscount, titleDiscount);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
