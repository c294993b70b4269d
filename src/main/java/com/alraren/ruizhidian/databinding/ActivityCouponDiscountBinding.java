/*
 * Binds the activity_coupon_discount layout to typed handles for its confirm button, scroll
 * container, two RecyclerViews, two TextViews and a nested ConstraintLayout. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated view straight to bind. bind looks up each required view by id in a fixed order
 * and builds the binding only when all are found; otherwise it throws, naming the first missing
 * id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityCouponDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmOk;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noUseContent;

  @NonNull
  public final RecyclerView noUseRv;

  @NonNull
  public final TextView noUseText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView useRv;

  private ActivityCouponDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmOk, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noUseContent, @NonNull RecyclerView noUseRv, @NonNull TextView noUseText,
      @NonNull ConstraintLayout topLayout, @NonNull RecyclerView useRv) {
    this.rootView = rootView;
    this.confirmOk = confirmOk;
    this.nestedScrollView = nestedScrollView;
    this.noUseContent = noUseContent;
    this.noUseRv = noUseRv;
    this.noUseText = noUseText;
    this.topLayout = topLayout;
    this.useRv = useRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that, so this call always returns
    // the layout's own root rather than the parent. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_coupon_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDiscountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup that comes back null breaks out of this block, skipping the return and falling
    // to the throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.confirmOk;
      // The result is cast to the variable's type, so a view with this id but of another type
      // fails here with ClassCastException rather than with the missing-view error.
      Button confirmOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_use_content;
      TextView noUseContent = ViewBindings.findChildViewById(rootView, id);
      if (noUseContent == null) {
        break missingId;
      }

      id = R.id.no_use_rv;
      RecyclerView noUseRv = ViewBindings.findChildViewById(rootView, id);
      if (noUseRv == null) {
        break missingId;
      }

      id = R.id.noUseText;
      TextView noUseText = ViewBindings.findChildViewById(rootView, id);
      if (noUseText == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.use_rv;
      RecyclerView useRv = ViewBindings.findChildViewById(rootView, id);
      if (useRv == null) {
        break missingId;
      }

      return new ActivityCouponDiscountBinding((ConstraintLayout) rootView, confirmOk,
          nestedScrollView, noUseContent, noUseRv, noUseText, topLayout, useRv);
    }
    // Only the first missing id in lookup order is reported; if confirmOk and use_rv are both
    // absent, the message names the confirmOk resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
