/*
 * Binds item_taoke_study_detail_nobuy, whose ConstraintLayout root carries the same six child ids
 * and types as the detail list row. inflate produces the tree, then bind finds each child in turn
 * and builds the holder. If any id is absent, bind reports that id by name instead of returning a
 * partly filled holder. The fields are final, so callers read them but cannot reassign them.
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

public final class ItemTaokeStudyDetailNobuyBinding implements ViewBinding {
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

  private ItemTaokeStudyDetailNobuyBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ItemTaokeStudyDetailNobuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaokeStudyDetailNobuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes resolve to LayoutParams for it, while
    // attach set to false keeps the return value as the row root; attaching, when asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_taoke_study_detail_nobuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaokeStudyDetailNobuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The six lookups run in the order the constructor takes its arguments, and the first null
    // breaks out, so at most one id is ever reported. For example, a missing item_status hides
    // whether item_tag exists.
    missingId: {
      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_img;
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

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even after all children were found.
      return new ItemTaokeStudyDetailNobuyBinding((ConstraintLayout) rootView, itemGoodsName,
          itemImg, itemLevelName, itemPrice, itemStatus, itemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
