/*
 * Gives typed access to the views of the large group-buy list item layout: five ImageViews and
 * seven TextViews under a ConstraintLayout root. Either inflate overload inflates the layout and
 * passes its root to bind, and bind can also be called directly on a view that already holds this
 * layout. bind looks up every child by id in a fixed order and builds the binding only when all
 * twelve are found; otherwise it throws, naming the first id that was not found. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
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

public final class LayoutGroupBuyListBigBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCondition;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivRecommond;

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
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private LayoutGroupBuyListBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCondition, @NonNull ImageView ivFire, @NonNull ImageView ivRecommond,
      @NonNull ImageView ivStatus, @NonNull TextView tvActivity, @NonNull TextView tvBuy,
      @NonNull TextView tvConditionDesc, @NonNull TextView tvMoney, @NonNull TextView tvSave,
      @NonNull TextView tvSaveMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCondition = ivCondition;
    this.ivFire = ivFire;
    this.ivRecommond = ivRecommond;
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
  public static LayoutGroupBuyListBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupBuyListBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout's own root instead of the
    // parent, which is what bind must receive; the parent only lends its layout params.
    View root = inflater.inflate(R.layout.layout_group_buy_list_big, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupBuyListBigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one: with iv_fire
      // and tv_title both absent, id is left at R.id.iv_fire.
      id = R.id.iv_bg;
      // Returns null when no view below rootView carries this id.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_condition;
      ImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_recommond;
      ImageView ivRecommond = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommond == null) {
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

      // Reached only after all twelve lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout, or it fails with ClassCastException.
      return new LayoutGroupBuyListBigBinding((ConstraintLayout) rootView, ivBg, ivCondition,
          ivFire, ivRecommond, ivStatus, tvActivity, tvBuy, tvConditionDesc, tvMoney, tvSave,
          tvSaveMoney, tvTitle);
    }
    // Reached only through a break, so id holds the missing view's id, turned here into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
