/*
 * Binds a layout whose root is an AllPurchasedEntranceLayout containing a recycler view, a linear
 * layout and several text views, and exposes each as a final field. inflate builds the view tree
 * from the layout resource and passes its root to bind, and bind can also be called directly with
 * an existing root. bind first casts the root, then resolves the seven children by id in
 * declaration order. It returns a binding only when every lookup succeeds, so all fields of a
 * constructed instance are non-null.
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
import com.alraren.ruizhidian.view.AllPurchasedEntranceLayout;

public final class LayoutAllPurchasedEntranceBinding implements ViewBinding {
  @NonNull
  private final AllPurchasedEntranceLayout rootView;

  /**
   * Refers to the same object as rootView, because both are the cast root.
   */
  @NonNull
  public final AllPurchasedEntranceLayout allPurchasedEntranceLayout;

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
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSaveMoney;

  private LayoutAllPurchasedEntranceBinding(@NonNull AllPurchasedEntranceLayout rootView,
      @NonNull AllPurchasedEntranceLayout allPurchasedEntranceLayout,
      @NonNull LinearLayout llGoodsInfo, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvActualPrice, @NonNull TextView tvAllPurchased,
      @NonNull TextView tvCrossedPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvSaveMoney) {
    this.rootView = rootView;
    this.allPurchasedEntranceLayout = allPurchasedEntranceLayout;
    this.llGoodsInfo = llGoodsInfo;
    this.rvGoodsList = rvGoodsList;
    this.tvActualPrice = tvActualPrice;
    this.tvAllPurchased = tvAllPurchased;
    this.tvCrossedPrice = tvCrossedPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSaveMoney = tvSaveMoney;
  }

  @Override
  @NonNull
  public AllPurchasedEntranceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllPurchasedEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent is given, so addView is skipped and the caller must
    // place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllPurchasedEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build the root's layout params from the parent's
    // type, while attaching is deferred to the addView that follows.
    View root = inflater.inflate(R.layout.layout_all_purchased_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllPurchasedEntranceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      AllPurchasedEntranceLayout allPurchasedEntranceLayout = (AllPurchasedEntranceLayout) rootView;

      id = R.id.ll_goods_info;
      // findChildViewById searches the views below rootView, not rootView itself, so each of these
      // ids must sit on a descendant.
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

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_money;
      TextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first two constructor arguments refer to the
      // same view.
      return new LayoutAllPurchasedEntranceBinding((AllPurchasedEntranceLayout) rootView,
          allPurchasedEntranceLayout, llGoodsInfo, rvGoodsList, tvActualPrice, tvAllPurchased,
          tvCrossedPrice, tvPriceTitle, tvSaveMoney);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.alraren.ruizhidian:id/tv_save_money" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
