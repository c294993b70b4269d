/*
 * Gives typed access to the item_taoke_detail_list row: a ConstraintLayout root holding five text
 * views and one RCImageView. inflate builds the tree from the layout and passes it to bind. bind
 * looks up each child by id in a fixed order and either returns a holder with all six or throws,
 * naming the first id it could not find. The fields are final and set once, so a holder stays tied
 * to one view tree.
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

public final class ItemTaokeDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final RCImageView itemImg;

  @NonNull
  public final TextView itemLevelName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTag;

  private ItemTaokeDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGoodsName, @NonNull RCImageView itemImg,
      @NonNull TextView itemLevelName, @NonNull TextView itemPrice, @NonNull TextView itemStatus,
      @NonNull TextView itemTag) {
    this.rootView = rootView;
    this.itemGoodsName = itemGoodsName;
    this.itemImg = itemImg;
    this.itemLevelName = itemLevelName;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to turn them into
   * LayoutParams, so the caller must size and attach the row itself.
   */
  @NonNull
  public static ItemTaokeDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaokeDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taoke_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaokeDetailListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if item_price is absent, the three lookups before it succeed and
    // the message names item_price.
    missingId: {
      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_img;
      // findChildViewById returns the type the variable asks for, so a view with this id that is
      // not an RCImageView fails with ClassCastException rather than returning null.
      RCImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_level_name;
      TextView itemLevelName = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      return new ItemTaokeDetailListBinding((ConstraintLayout) rootView, itemGoodsName, itemImg,
          itemLevelName, itemPrice, itemStatus, itemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
