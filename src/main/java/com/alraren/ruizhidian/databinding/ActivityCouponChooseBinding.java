/*
 * Binds layout activity_coupon_choose, rooted in a LinearLayout, to a RecyclerView and a
 * MagicLayout. inflate inflates the layout and passes its root to bind, which requires both ids to
 * be present before it builds the binding. Callers can therefore use couponChooseRecyclerView and
 * layoutConfirm without null checks.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ActivityCouponChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponChooseRecyclerView;

  @NonNull
  public final MagicLayout layoutConfirm;

  private ActivityCouponChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponChooseRecyclerView, @NonNull MagicLayout layoutConfirm) {
    this.rootView = rootView;
    this.couponChooseRecyclerView = couponChooseRecyclerView;
    this.layoutConfirm = layoutConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params; callers attach it or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon_choose, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponChooseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // couponChooseRecyclerView is checked first, so if both views are absent the error names it
    // rather than layoutConfirm.
    missingId: {
      id = R.id.couponChooseRecyclerView;
      RecyclerView couponChooseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponChooseRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      MagicLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      return new ActivityCouponChooseBinding((LinearLayout) rootView, couponChooseRecyclerView,
          layoutConfirm);
    }
    // Reached only through a break; id still holds the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
