/*
 * Holds typed references to the views of the layout_taoke_all_purchase_entrance layout, whose root
 * is a TaoKeAllPurchasedEntranceLayout. Callers either create the layout through one of the
 * inflate overloads, which both end in bind, or call bind on a view tree they already have. bind
 * looks up six child views by id and stops at the first one that is absent, throwing with that
 * id's resource name. A binding object therefore exists only when every lookup succeeded.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TaoKeAllPurchasedEntranceLayout;

public final class LayoutTaokeAllPurchaseEntranceBinding implements ViewBinding {
  @NonNull
  private final TaoKeAllPurchasedEntranceLayout rootView;

  @NonNull
  public final TaoKeAllPurchasedEntranceLayout allPurchasedEntranceLayout;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvAllPurchased;

  @NonNull
  public final TextView tvCrossedPrice;

  @NonNull
  public final TextView tvSaveMoney;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private LayoutTaokeAllPurchaseEntranceBinding(@NonNull TaoKeAllPurchasedEntranceLayout rootView,
      @NonNull TaoKeAllPurchasedEntranceLayout allPurchasedEntranceLayout,
      @NonNull LinearLayout llGoodsInfo, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvActualPrice, @NonNull TextView tvAllPurchased,
      @NonNull TextView tvCrossedPrice, @NonNull TextView tvSaveMoney) {
    this.rootView = rootView;
    this.allPurchasedEntranceLayout = allPurchasedEntranceLayout;
    this.llGoodsInfo = llGoodsInfo;
    this.rvGoodsList = rvGoodsList;
    this.tvActualPrice = tvActualPrice;
    this.tvAllPurchased = tvAllPurchased;
    this.tvCrossedPrice = tvCrossedPrice;
    this.tvSaveMoney = tvSaveMoney;
  }

  @Override
  @NonNull
  public TaoKeAllPurchasedEntranceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaokeAllPurchaseEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaokeAllPurchaseEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params. The attach itself
    // is done by addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_taoke_all_purchase_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaokeAllPurchaseEntranceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The root itself is this field, so a root of any other type fails here with
      // ClassCastException before any child lookup runs.
      TaoKeAllPurchasedEntranceLayout allPurchasedEntranceLayout = (TaoKeAllPurchasedEntranceLayout) rootView;
      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_all_purchased;
      TextView tvAllPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPurchased == null) {
        break missingId;
      }

      id = R.id.tv_crossed_price;
      TextView tvCrossedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossedPrice == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      return new LayoutTaokeAllPurchaseEntranceBinding((TaoKeAllPurchasedEntranceLayout) rootView,
          allPurchasedEntranceLayout, llGoodsInfo, rvGoodsList, tvActualPrice, tvAllPurchased,
          tvCrossedPrice, tvSaveMoney);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, a missing
    // tv_save_money gives a message ending in id/tv_save_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
