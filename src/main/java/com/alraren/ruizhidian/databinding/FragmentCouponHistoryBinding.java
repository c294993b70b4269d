/*
 * Binds the fragment_coupon_history layout to a holder with a LinearLayout root, a RecyclerView
 * and a CustomSmartRefreshLayout. The inflate overloads inflate the layout, attach it to a parent
 * only when asked, and then call bind. bind resolves the two children in order and either returns
 * the finished holder or throws for the first id it cannot find.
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
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponHistoryRecyclerView;

  @NonNull
  public final CustomSmartRefreshLayout couponHistoryRefreshLayout;

  private FragmentCouponHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView couponHistoryRecyclerView,
      @NonNull CustomSmartRefreshLayout couponHistoryRefreshLayout) {
    this.rootView = rootView;
    this.couponHistoryRecyclerView = couponHistoryRecyclerView;
    this.couponHistoryRefreshLayout = couponHistoryRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the attach step below runs at most
    // once. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // If this first lookup fails, the refresh layout is never looked up and this id is the one
      // reported.
      id = R.id.couponHistoryRecyclerView;
      RecyclerView couponHistoryRecyclerView = ViewBindings.findChildViewById(rootView, R.id.couponHistoryRecyclerView);
      if (couponHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponHistoryRefreshLayout;
      CustomSmartRefreshLayout couponHistoryRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.couponHistoryRefreshLayout);
      if (couponHistoryRefreshLayout == null) {
        break missingId;
      }

      // Built only when both children exist; the root is cast to LinearLayout and throws
      // ClassCastException if the layout root has another type.
      return new FragmentCouponHistoryBinding((LinearLayout) rootView, couponHistoryRecyclerView,
          couponHistoryRefreshLayout);
    }
    // Reached only by a break; id holds the id of the failed lookup at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
