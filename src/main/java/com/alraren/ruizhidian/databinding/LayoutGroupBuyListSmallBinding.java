/*
 * Gives typed access to the views of the small group-buy list item layout: three ImageViews and
 * seven TextViews under a ConstraintLayout root. It holds the same fields as the large item
 * binding minus ivFire and ivRecommond. Inflating goes through either inflate overload into bind,
 * and bind can also wrap a view that already holds this layout. bind resolves each child by id in
 * a fixed order and returns a binding only when all ten exist, throwing with the first missing
 * id's name otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutGroupBuyListSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCondition;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvConditionDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking that each view was found.
   */
  private LayoutGroupBuyListSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivCondition, @NonNull ImageView ivStatus,
      @NonNull TextView tvActivity, @NonNull TextView tvBuy, @NonNull TextView tvConditionDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvSave, @NonNull TextView tvSaveMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCondition = ivCondition;
    this.ivStatus = ivStatus;
    this.tvActivity = tvActivity;
    this.tvBuy = tvBuy;
    this.tvConditionDesc = tvConditionDesc;
    this.tvMoney = tvMoney;
    this.tvSave = tvSave;
    this.tvSaveMoney = tvSaveMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupBuyListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupBuyListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not the parent;
    // attaching, when asked, is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_buy_list_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupBuyListSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the message: if iv_status and tv_buy are both missing, the
      // exception names iv_status because it is checked first.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_condition;
      ImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_condition_desc;
      TextView tvConditionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type passes every lookup and then fails
      // on this cast with ClassCastException.
      return new LayoutGroupBuyListSmallBinding((ConstraintLayout) rootView, ivBg, ivCondition,
          ivStatus, tvActivity, tvBuy, tvConditionDesc, tvMoney, tvSave, tvSaveMoney, tvTitle);
    }
    // Only a break reaches here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
