/*
 * Binds the activity_coupon_history layout to typed fields for its MagicIndicator and ViewPager,
 * with a LinearLayout root. Both inflate methods finish in bind, which looks up the two views in
 * order and throws, naming the id, if either is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator couponHistoryIndicator;

  @NonNull
  public final ViewPager couponHistoryViewPager;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator couponHistoryIndicator,
      @NonNull ViewPager couponHistoryViewPager) {
    this.rootView = rootView;
    this.couponHistoryIndicator = couponHistoryIndicator;
    this.couponHistoryViewPager = couponHistoryViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the return value the layout root;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out to the throw below; reaching the return means both views exist.
    missingId: {
      id = R.id.couponHistoryIndicator;
      MagicIndicator couponHistoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (couponHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.couponHistoryViewPager;
      ViewPager couponHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (couponHistoryViewPager == null) {
        break missingId;
      }

      return new ActivityCouponHistoryBinding((LinearLayout) rootView, couponHistoryIndicator,
          couponHistoryViewPager);
    }
    // The message uses the resource name of the id last assigned, for example the ViewPager's id
    // when the indicator was found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
