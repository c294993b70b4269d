/*
 * Binds the item_zone_study_detail_list layout, exposing five required children under a
 * ConstraintLayout root: a name TextView, an RCImageView, and price, status and tag TextViews.
 * Inflation produces the root and bind checks each child in turn. Construction happens only once
 * all five are found, so the public fields are never null.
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

public final class ItemZoneStudyDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final RCImageView itemImg;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTag;

  private ItemZoneStudyDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGoodsName, @NonNull RCImageView itemImg,
      @NonNull TextView itemPrice, @NonNull TextView itemStatus,
      @NonNull TextView itemTag) {
    this.rootView = rootView;
    this.itemGoodsName = itemGoodsName;
    this.itemImg = itemImg;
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
  public static ItemZoneStudyDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneStudyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zone_study_detail_list, parent, false);
    // The root is added to parent only after inflation, so bind receives the item's own root and
    // never parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneStudyDetailListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id is the one that failed.
      // item_goods_name is checked first.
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

      // Because of this cast, a layout whose root is not a ConstraintLayout throws a
      // ClassCastException instead of returning a binding.
      return new ItemZoneStudyDetailListBinding((ConstraintLayout) rootView, itemGoodsName, itemImg,
          itemPrice, itemStatus, itemTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, with the resolved resource name appended to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
