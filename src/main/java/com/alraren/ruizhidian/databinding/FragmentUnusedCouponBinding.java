/*
 * Gives typed access to seven required views of the fragment_unused_coupon layout, including the
 * FailView, MagicLayout and CustomSmartRefreshLayout types. inflate creates the tree and bind
 * collects each child by ID in order, building the binding only when all are present and otherwise
 * throwing with the first missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentUnusedCouponBinding implements ViewBinding {
  /**
   * Distinct from layoutEdit, which is a ConstraintLayout found below the root by its own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final FailView failView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final MagicLayout layoutDelete;

  @NonNull
  public final ConstraintLayout layoutEdit;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCheck;

  private FragmentUnusedCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull FailView failView,
      @NonNull ImageView ivCheck, @NonNull MagicLayout layoutDelete,
      @NonNull ConstraintLayout layoutEdit, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.failView = failView;
    this.ivCheck = ivCheck;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.refreshLayout = refreshLayout;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnusedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnusedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView below does the attaching so that root
    // stays the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_unused_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnusedCouponBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the failure path can name it after a break.
    int id;
    missingId: {
      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.failView;
      // findChildViewById is generic, so the declared local type sets the expected class; a view
      // with this ID but another class throws ClassCastException on assignment rather than
      // breaking out.
      FailView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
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

      // Last lookup; with tvCheck found, all seven locals are non-null and the constructor
      // receives them in field order.
      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      return new FragmentUnusedCouponBinding((ConstraintLayout) rootView, couponRecyclerView,
          failView, ivCheck, layoutDelete, layoutEdit, refreshLayout, tvCheck);
    }
    // Only reached after a break; for example a missing layoutDelete makes the message end in that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
