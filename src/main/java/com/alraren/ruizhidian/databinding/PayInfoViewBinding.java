/*
 * Holds typed references to the views of the pay_info_view layout, so callers can reach the
 * coupon, delivery, discount and total views without repeated lookups. Both inflate overloads
 * inflate the layout and pass its root to bind, and a caller can also pass an already inflated
 * root to bind directly. bind resolves seven required child views by ID in a fixed order. It
 * either returns a binding holding all of them or throws with the name of the first ID it could
 * not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.PayDiscountLayout;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class PayInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final NumTextView couponView;

  @NonNull
  public final TextView deliveryDescView;

  @NonNull
  public final NumTextView deliveryView;

  @NonNull
  public final PayDiscountLayout reducedDiscount;

  @NonNull
  public final PayDiscountLayout totalDiscount;

  @NonNull
  public final NumTextView totalView;

  private PayInfoViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout couponContainer,
      @NonNull NumTextView couponView, @NonNull TextView deliveryDescView,
      @NonNull NumTextView deliveryView, @NonNull PayDiscountLayout reducedDiscount,
      @NonNull PayDiscountLayout totalDiscount, @NonNull NumTextView totalView) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.couponView = couponView;
    this.deliveryDescView = deliveryDescView;
    this.deliveryView = deliveryView;
    this.reducedDiscount = reducedDiscount;
    this.totalDiscount = totalDiscount;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for root from
    // parent, and makes inflate return root itself rather than parent. Attaching is then done by
    // hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pay_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayInfoViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup leaves this block on the first missing view, and later lookups are not tried. If
    // coupon_view and total_view were both absent, the message would name only coupon_view, since
    // it is checked first.
    missingId: {
      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      NumTextView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.delivery_desc_view;
      TextView deliveryDescView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDescView == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      NumTextView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.reduced_discount;
      PayDiscountLayout reducedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (reducedDiscount == null) {
        break missingId;
      }

      id = R.id.total_discount;
      PayDiscountLayout totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      id = R.id.total_view;
      NumTextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PayInfoViewBinding((LinearLayout) rootView, couponContainer, couponView,
          deliveryDescView, deliveryView, reducedDiscount, totalDiscount, totalView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
