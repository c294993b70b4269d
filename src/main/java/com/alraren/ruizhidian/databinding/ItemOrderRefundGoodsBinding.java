/*
 * Binds the views of a refunded goods item layout: a logo image, a price, a title and a refund
 * price. The inflate overloads create the layout and pass its root to bind, which looks up these
 * four required children in order and then builds the binding. bind can also wrap a root that has
 * already been inflated.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemOrderRefundGoodsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView goodsLogoView;

  @NonNull
  public final NumTextView goodsPriceView;

  @NonNull
  public final TextView goodsTitleView;

  @NonNull
  public final TextView tvRefundPrice;

  private ItemOrderRefundGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView goodsLogoView, @NonNull NumTextView goodsPriceView,
      @NonNull TextView goodsTitleView, @NonNull TextView tvRefundPrice) {
    this.rootView = rootView;
    this.goodsLogoView = goodsLogoView;
    this.goodsPriceView = goodsPriceView;
    this.goodsTitleView = goodsTitleView;
    this.tvRefundPrice = tvRefundPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRefundGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRefundGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout params; inflate still returns the
    // item root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_order_refund_goods, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRefundGoodsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the throw can name it.
    int id;
    // The checks run in a fixed order and stop at the first null, so with both goods_title_view
    // and tv_refund_price absent, only goods_title_view is reported.
    missingId: {
      id = R.id.goods_logo_view;
      RCImageView goodsLogoView = ViewBindings.findChildViewById(rootView, id);
      if (goodsLogoView == null) {
        break missingId;
      }

      id = R.id.goods_price_view;
      NumTextView goodsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceView == null) {
        break missingId;
      }

      id = R.id.goods_title_view;
      TextView goodsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleView == null) {
        break missingId;
      }

      id = R.id.tv_refund_price;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ItemOrderRefundGoodsBinding((ConstraintLayout) rootView, goodsLogoView,
          goodsPriceView, goodsTitleView, tvRefundPrice);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
