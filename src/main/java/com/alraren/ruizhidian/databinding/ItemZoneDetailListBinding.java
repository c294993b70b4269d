/*
 * Binds the item_zone_detail_list layout, which has six required children under a ConstraintLayout
 * root: name, image, price, status and tag views plus a right-arrow ImageView. bind resolves them
 * one by one. It either passes all six to the private constructor or throws after the first one it
 * cannot find. The two inflate overloads only produce a root view and hand it to bind.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemZoneDetailListBinding implements ViewBinding {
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

  /**
   * Bound to iv_right_arrow_view. This is the one child that ItemZoneStudyDetailListBinding lacks;
   * the other five ids are the same in both classes.
   */
  @NonNull
  public final ImageView rightArrowView;

  private ItemZoneDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemGoodsName, @NonNull RCImageView itemImg,
      @NonNull TextView itemPrice, @NonNull TextView itemStatus,
      @NonNull TextView itemTag, @NonNull ImageView rightArrowView) {
    this.rootView = rootView;
    this.itemGoodsName = itemGoodsName;
    this.itemImg = itemImg;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemTag = itemTag;
    this.rightArrowView = rightArrowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters generated by parent
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_zone_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneDetailListBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id.
    int id;
    missingId: {
      // Lookup order is name, image, price, status, tag, arrow. If item_price and item_tag are
      // both missing, the exception names item_price.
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

      id = R.id.iv_right_arrow_view;
      ImageView rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      return new ItemZoneDetailListBinding((ConstraintLayout) rootView, itemGoodsName, itemImg,
          itemPrice, itemStatus, itemTag, rightArrowView);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
