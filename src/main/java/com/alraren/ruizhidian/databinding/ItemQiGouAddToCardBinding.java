/*
 * Binds the item_qi_gou_add_to_card layout, whose root is a RoundConstraintLayout holding a goods
 * image, a selection image, a goods name and two RoundTextView status views with different ids.
 * inflate builds the tree and delegates to bind. bind resolves the children one at a time and
 * either builds the binding or throws with the resource name of the first id it could not find.
 * rclParent and getRoot return the same root object.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

/**
 * Use the {@link ItemQiGouAddToCardBinding#inflate} and
 * {@link ItemQiGouAddToCardBinding#bind} methods to get an instance.
 */
public final class ItemQiGouAddToCardBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * 商品图标
   */
  @NonNull
  public final RCImageView ivGoods;

  /**
   * Looked up under R.id.iv_select and typed as a plain ImageView, unlike ivGoods, which is an
   * RCImageView.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * 父视图
   */
  @NonNull
  public final RoundConstraintLayout rclParent;

  /**
   * This is a separate view from tvStatus. The two share a type but are found under different ids,
   * rtv_status and tv_status.
   */
  @NonNull
  public final RoundTextView rtvStatus;

  /**
   * 商品名字
   */
  @NonNull
  public final TextView tvGoodsName;

  /**
   * 商品状态
   */
  @NonNull
  public final RoundTextView tvStatus;

  private ItemQiGouAddToCardBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RCImageView ivGoods, @NonNull ImageView ivSelect,
      @NonNull RoundConstraintLayout rclParent, @NonNull RoundTextView rtvStatus,
      @NonNull TextView tvGoodsName, @NonNull RoundTextView tvStatus) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivSelect = ivSelect;
    this.rclParent = rclParent;
    this.rtvStatus = rtvStatus;
    this.tvGoodsName = tvGoodsName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQiGouAddToCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiGouAddToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. The root is attached afterwards, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_qi_gou_add_to_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiGouAddToCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported below.
    int id;
    missingId: {
      id = R.id.iv_goods;
      RCImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root cast runs after the first two lookups. A layout whose root has the wrong type
      // therefore reports a missing iv_goods or iv_select first, if either is absent, and only
      // otherwise fails here with ClassCastException.
      RoundConstraintLayout rclParent = (RoundConstraintLayout) rootView;

      id = R.id.rtv_status;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same root reference is passed twice, once as the private root and once as rclParent.
      return new ItemQiGouAddToCardBinding((RoundConstraintLayout) rootView, ivGoods, ivSelect,
          rclParent, rtvStatus, tvGoodsName, tvStatus);
    }
    // Only a break gets here. id names the lookup that failed, for example R.id.tv_goods_name when
    // the image views were found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
