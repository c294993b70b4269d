/*
 * Wraps an item_live_goods tree, rooted at a ConstraintLayout, as a holder of its image view, five
 * text views and the root. inflate builds the tree and hands it to bind, which resolves each child
 * id in turn and either constructs the holder or throws with the name of the first id it could not
 * find. llPayItem is not looked up as a child; it is the root itself.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemLiveGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivGoodsPicture;

  /**
   * The same object as rootView and as the result of getRoot, so changes made through either
   * reference reach one view.
   */
  @NonNull
  public final ConstraintLayout llPayItem;

  @NonNull
  public final TextView tvAllPurchased;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSnapUp;

  private ItemLiveGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivGoodsPicture, @NonNull ConstraintLayout llPayItem,
      @NonNull TextView tvAllPurchased, @NonNull TextView tvGoodsName, @NonNull TextView tvIndex,
      @NonNull TextView tvPrice, @NonNull TextView tvSnapUp) {
    this.rootView = rootView;
    this.ivGoodsPicture = ivGoodsPicture;
    this.llPayItem = llPayItem;
    this.tvAllPurchased = tvAllPurchased;
    this.tvGoodsName = tvGoodsName;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
    this.tvSnapUp = tvSnapUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate addView so the binding
    // always wraps the inflated item, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_goods_picture;
      RCImageView ivGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      // No search and no change to id here: the root is taken as llPayItem directly, so this step
      // never reaches the missing-view error, but a root that is not a ConstraintLayout throws
      // ClassCastException before the text views are checked.
      ConstraintLayout llPayItem = (ConstraintLayout) rootView;

      id = R.id.tv_all_purchased;
      TextView tvAllPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPurchased == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_snap_up;
      TextView tvSnapUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapUp == null) {
        break missingId;
      }

      return new ItemLiveGoodsBinding((ConstraintLayout) rootView, ivGoodsPicture, llPayItem,
          tvAllPurchased, tvGoodsName, tvIndex, tvPrice, tvSnapUp);
    }
    // id holds whichever of the six lookups failed; for example, if the picture and the first
    // three text views exist but tv_price does not, the message names tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
