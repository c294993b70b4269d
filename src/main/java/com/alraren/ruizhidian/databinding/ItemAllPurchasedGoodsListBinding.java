/*
 * Gives typed access to the item_all_purchased_goods_list layout, a LinearLayout root holding an
 * RCImageView and a TextView. inflate loads the resource and calls bind, which looks up both views
 * by id. It builds the binding only if both exist; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemAllPurchasedGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivGoodsPicture;

  @NonNull
  public final TextView tvGoodsState;

  private ItemAllPurchasedGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivGoodsPicture, @NonNull TextView tvGoodsState) {
    this.rootView = rootView;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvGoodsState = tvGoodsState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPurchasedGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPurchasedGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; the parent, if given, only supplies
    // layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_all_purchased_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPurchasedGoodsListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // If iv_goods_picture is missing, the block breaks before tv_goods_state is even looked up, so
    // the error names iv_goods_picture alone.
    missingId: {
      id = R.id.iv_goods_picture;
      RCImageView ivGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tv_goods_state;
      TextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout file, or this cast throws
      // ClassCastException.
      return new ItemAllPurchasedGoodsListBinding((LinearLayout) rootView, ivGoodsPicture,
          tvGoodsState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
