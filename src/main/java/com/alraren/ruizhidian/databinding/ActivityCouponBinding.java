/*
 * Binds layout activity_coupon, rooted in a LinearLayout, to ten child views. Among them are a
 * RecyclerView, a FailView, a MagicLayout, a ConstraintLayout and a CustomSmartRefreshLayout,
 * alongside plain image, layout and text views. Either inflate overload inflates the layout and
 * hands the root to bind, which resolves the ten ids in sequence and only then calls the private
 * constructor. Any absent id aborts the whole bind with a NullPointerException carrying that id's
 * resource name, so no partly filled binding exists. The same flow applies whether the caller
 * inflates here or passes in a root it already inflated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final FailView failView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final MagicLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvReceiveCoupon;

  /**
   * Only bind calls this, so every argument has passed a non-null check.
   */
  private ActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull FailView failView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout layoutDefault,
      @NonNull MagicLayout layoutDelete, @NonNull ConstraintLayout layoutEdit,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull TextView tvCheck,
      @NonNull TextView tvHistory, @NonNull TextView tvReceiveCoupon) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.failView = failView;
    this.ivCheck = ivCheck;
    this.layoutDefault = layoutDefault;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.refreshLayout = refreshLayout;
    this.tvCheck = tvCheck;
    this.tvHistory = tvHistory;
    this.tvReceiveCoupon = tvReceiveCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false; the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params, but attach is always false here, which leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Custom view types such as FailView and MagicLayout are found the same way as platform views.
    // findChildViewById is generic, so the declared local type decides the cast, and a view of a
    // different class under that id would throw ClassCastException.
    missingId: {
      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.failView;
      FailView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      MagicLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      ConstraintLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvReceiveCoupon;
      TextView tvReceiveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      // Once all ten views are found, the root itself is cast to LinearLayout. A root of any other
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityCouponBinding((LinearLayout) rootView, couponRecyclerView, failView,
          ivCheck, layoutDefault, layoutDelete, layoutEdit, refreshLayout, tvCheck, tvHistory,
          tvReceiveCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
