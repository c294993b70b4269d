/*
 * Gives typed access to the nine child views of the item_allpurchasepkgoods layout under a
 * ConstraintLayout root: two image views, a FlowTvTagLayout, a LinearLayout, two NumTextViews and
 * three TextViews. inflate loads the resource without attaching, optionally adds it to the parent,
 * and binds it. bind checks each id in turn and constructs the binding only when all nine are
 * found. The fields are public and final, so callers read the views directly, and each binding
 * stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FlowTvTagLayout;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemAllpurchasepkgoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiMark;

  @NonNull
  public final RCImageView ivGoodsIcon;

  @NonNull
  public final FlowTvTagLayout llGoodsTag;

  @NonNull
  public final LinearLayout llMemberPrice;

  @NonNull
  public final NumTextView tvGoodsMemberPrice;

  @NonNull
  public final NumTextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTime;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvMemberTitle;

  private ItemAllpurchasepkgoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAiMark, @NonNull RCImageView ivGoodsIcon,
      @NonNull FlowTvTagLayout llGoodsTag, @NonNull LinearLayout llMemberPrice,
      @NonNull NumTextView tvGoodsMemberPrice, @NonNull NumTextView tvGoodsPrice,
      @NonNull TextView tvGoodsTime, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvMemberTitle) {
    this.rootView = rootView;
    this.ivAiMark = ivAiMark;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llGoodsTag = llGoodsTag;
    this.llMemberPrice = llMemberPrice;
    this.tvGoodsMemberPrice = tvGoodsMemberPrice;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTime = tvGoodsTime;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvMemberTitle = tvMemberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllpurchasepkgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached view; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllpurchasepkgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_allpurchasepkgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllpurchasepkgoodsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order and the first null ends the search. With both iv_ai_mark and
    // tvMemberTitle absent, id is still R.id.iv_ai_mark at the break, so only that one is named.
    missingId: {
      id = R.id.iv_ai_mark;
      ImageView ivAiMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAiMark == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      RCImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.llGoodsTag;
      // findChildViewById is generic, so the result is typed by this variable. If the view under
      // llGoodsTag is not a FlowTvTagLayout, this assignment throws ClassCastException rather than
      // taking the null path.
      FlowTvTagLayout llGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTag == null) {
        break missingId;
      }

      id = R.id.llMemberPrice;
      LinearLayout llMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsMemberPrice;
      NumTextView tvGoodsMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      NumTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTime;
      TextView tvGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ItemAllpurchasepkgoodsBinding((ConstraintLayout) rootView, ivAiMark, ivGoodsIcon,
          llGoodsTag, llMemberPrice, tvGoodsMemberPrice, tvGoodsPrice, tvGoodsTime, tvGoodsTitle,
          tvMemberTitle);
    }
    // Reached only via a break; getResourceName converts id to a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
