/*
 * Wraps the inflated dialog_coupon_receive layout, a LinearLayout root holding ten required child
 * views, so callers reach each child through a final field instead of repeated lookups. Either
 * inflate overload creates the view tree and hands its root to bind, which resolves every child id
 * in a fixed order and builds the binding through the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. Once built, the object holds only the references found at
 * bind time.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * <pre>
 * Describe:领取优惠券布局文件
 */
public final class DialogCouponReceiveBinding implements ViewBinding {
  /**
   * The layout's top-level view, private and exposed only through getRoot; it is typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUseNow;

  @NonNull
  public final FrameLayout flRightContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLeftContent;

  @NonNull
  public final TextView tvCouponContent;

  @NonNull
  public final TextView tvCouponRule;

  @NonNull
  public final TextView tvDecimalPrice;

  @NonNull
  public final TextView tvIntegerPrice;

  @NonNull
  public final TextView tvSeeCoupon;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every child has been found non-null.
   */
  private DialogCouponReceiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnUseNow,
      @NonNull FrameLayout flRightContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLeftContent, @NonNull TextView tvCouponContent,
      @NonNull TextView tvCouponRule, @NonNull TextView tvDecimalPrice,
      @NonNull TextView tvIntegerPrice, @NonNull TextView tvSeeCoupon, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnUseNow = btnUseNow;
    this.flRightContent = flRightContent;
    this.ivClose = ivClose;
    this.llLeftContent = llLeftContent;
    this.tvCouponContent = tvCouponContent;
    this.tvCouponRule = tvCouponRule;
    this.tvDecimalPrice = tvDecimalPrice;
    this.tvIntegerPrice = tvIntegerPrice;
    this.tvSeeCoupon = tvSeeCoupon;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent still supply layout params
    // while the method keeps the layout's own root. Inflating with true would make LayoutInflater
    // return the parent instead, and bind would search the wrong view. A true flag needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_coupon_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view for the code after the block. For example, with tv_coupon_rule absent, the five earlier
    // lookups succeed, the four later ones are never tried, and the exception names
    // tv_coupon_rule.
    missingId: {
      id = R.id.btn_use_now;
      Button btnUseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUseNow == null) {
        break missingId;
      }

      id = R.id.fl_right_content;
      FrameLayout flRightContent = ViewBindings.findChildViewById(rootView, id);
      if (flRightContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_left_content;
      LinearLayout llLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_content;
      TextView tvCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_rule;
      TextView tvCouponRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRule == null) {
        break missingId;
      }

      id = R.id.tv_decimal_price;
      TextView tvDecimalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDecimalPrice == null) {
        break missingId;
      }

      id = R.id.tv_integer_price;
      TextView tvIntegerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegerPrice == null) {
        break missingId;
      }

      id = R.id.tv_see_coupon;
      TextView tvSeeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeCoupon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another class fails here
      // with a ClassCastException, not the missing-id message.
      return new DialogCouponReceiveBinding((LinearLayout) rootView, btnUseNow, flRightContent,
          ivClose, llLeftContent, tvCouponContent, tvCouponRule, tvDecimalPrice, tvIntegerPrice,
          tvSeeCoupon, tvTime);
    }
    // getResourceName yields the full resource name, one ending in id/tv_time for example, which
    // makes the message readable where the raw integer id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
