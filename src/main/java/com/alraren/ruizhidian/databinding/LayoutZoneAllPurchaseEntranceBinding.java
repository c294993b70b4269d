/*
 * Binds layout_zone_all_purchase_entrance, whose root is a ZoneAllPurchasedEntranceLayout that is
 * exposed both as rootView and as a public field. inflate builds the tree and passes its root to
 * bind. bind casts the root, then looks up four children by id in field order and either
 * constructs the binding or throws with the first missing id's resource name.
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
import com.alraren.ruizhidian.view.ZoneAllPurchasedEntranceLayout;

public final class LayoutZoneAllPurchaseEntranceBinding implements ViewBinding {
  @NonNull
  private final ZoneAllPurchasedEntranceLayout rootView;

  @NonNull
  public final ZoneAllPurchasedEntranceLayout allPurchasedEntranceLayout;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvAllPurchased;

  @NonNull
  public final TextView zoneDesc;

  private LayoutZoneAllPurchaseEntranceBinding(@NonNull ZoneAllPurchasedEntranceLayout rootView,
      @NonNull ZoneAllPurchasedEntranceLayout allPurchasedEntranceLayout,
      @NonNull LinearLayout llGoodsInfo, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvAllPurchased, @NonNull TextView zoneDesc) {
    this.rootView = rootView;
    this.allPurchasedEntranceLayout = allPurchasedEntranceLayout;
    this.llGoodsInfo = llGoodsInfo;
    this.rvGoodsList = rvGoodsList;
    this.tvAllPurchased = tvAllPurchased;
    this.zoneDesc = zoneDesc;
  }

  @Override
  @NonNull
  public ZoneAllPurchasedEntranceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneAllPurchaseEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneAllPurchaseEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zone_all_purchase_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneAllPurchaseEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException and never
      // reaches the missing-id message.
      ZoneAllPurchasedEntranceLayout allPurchasedEntranceLayout = (ZoneAllPurchasedEntranceLayout) rootView;

      // Each step records its id before searching, so a break leaves id on the first view not
      // found; for example, ll_goods_info present and rv_goods_list absent gives a message naming
      // rv_goods_list.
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

      id = R.id.tv_all_purchased;
      TextView tvAllPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPurchased == null) {
        break missingId;
      }

      id = R.id.zone_desc;
      TextView zoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (zoneDesc == null) {
        break missingId;
      }

      // The root is cast again here, so the first two constructor arguments are the same view.
      return new LayoutZoneAllPurchaseEntranceBinding((ZoneAllPurchasedEntranceLayout) rootView,
          allPurchasedEntranceLayout, llGoodsInfo, rvGoodsList, tvAllPurchased, zoneDesc);
    }
    // Reached only through a break, so id is always one of the four child ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
