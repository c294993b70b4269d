/*
 * Binds dialog_live_goods_list: a LinearLayout root, also exposed as containerLayout, holding a
 * second LinearLayout, a RecyclerView and two TextViews. inflate creates the tree, and bind checks
 * that the four children exist before constructing the object. Callers holding a binding can
 * therefore use every field without null checks.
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

/**
 * This is the viewBinding class for the layout <code>layout/dialog_live_goods_list.xml</code>.
 * <p>Has a root node with an ID. We will take it and use this.
 */
public final class DialogLiveGoodsListBinding implements ViewBinding {
  ///@private
  @NonNull private final LinearLayout rootLayout;

  ///@public
  @NonNull public final LinearLayout containerLayout;

  @NonNull public final LinearLayout noGoodsLayout;

  @NonNull public final RecyclerView goodsList;

  @NonNull public final TextView goodsInfoText;

  @NonNull public final TextView orderText;

  private DialogLiveGoodsListBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout container,
                                     @NonNull LinearLayout llNoGoods,
                                     @NonNull RecyclerView rvGoodsList,
                                     @NonNull TextView tvGoodsInfo, @NonNull TextView tvOrder) {
    this.rootLayout = rootView;
    // container and rootView are one object, so changes made through containerLayout affect the
    // view that getRoot returns.
    this.containerLayout = container;
    this.noGoodsLayout = llNoGoods;
    this.goodsList = rvGoodsList;
    this.goodsInfoText = tvGoodsInfo;
    this.orderText = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveGoodsListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
    // Inflating without attaching and then calling addView attaches the view just as the inflater
    // would, but still returns the layout's own root rather than the parent. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveGoodsListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // This cast comes before the lookups, so a root of the wrong class fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      // Checked in the order ll_no_goods, rv_goods_list, tv_goods_info, tv_order; the first null
      // ends the search.
      id = R.id.ll_no_goods;
      LinearLayout llNoGoods = ViewBindings.findChildViewById(rootView, id);
      if (llNoGoods == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      return new DialogLiveGoodsListBinding((LinearLayout) rootView, container, llNoGoods,
          rvGoodsList, tvGoodsInfo, tvOrder);
    }
    // getResourceName yields the package-qualified name of the failed id, which becomes the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
