/*
 * Binds activity_coupon_list, exposing its MagicIndicator and ViewPager as miCoupon and vpCoupon
 * under a LinearLayout root. Both inflation paths funnel into bind, which checks each id in turn
 * and throws on the first one it cannot find.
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

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miCoupon;

  @NonNull
  public final ViewPager vpCoupon;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miCoupon, @NonNull ViewPager vpCoupon) {
    this.rootView = rootView;
    this.miCoupon = miCoupon;
    this.vpCoupon = vpCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form builds the view detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it, so root is always the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mi_coupon;
      // The lookup searches below rootView; a view of another type under this id makes the
      // assignment throw ClassCastException.
      MagicIndicator miCoupon = ViewBindings.findChildViewById(rootView, id);
      if (miCoupon == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPager vpCoupon = ViewBindings.findChildViewById(rootView, id);
      if (vpCoupon == null) {
        break missingId;
      }

      return new ActivityCouponListBinding((LinearLayout) rootView, miCoupon, vpCoupon);
    }
    // Reached only from a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
