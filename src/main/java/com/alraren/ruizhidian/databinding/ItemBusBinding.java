/*
 * Binds the item_bus layout to final public fields. The layout is a ConstraintLayout holding a
 * gift RecyclerView, a select ImageView, a logo, a name, a sell-state label and several price
 * views grouped under price containers. inflate builds the tree and defers to bind. bind checks
 * twelve child ids in a fixed order and constructs the binding only after all of them resolve;
 * otherwise it throws, naming the first id not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemBusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftView;

  @NonNull
  public final ImageView goodsSelect;

  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Bound from R.id.llMemberPrice. The field name differs from the id, so search the layout for
   * that id when editing it.
   */
  @NonNull
  public final LinearLayout memberPriceLayout;

  @NonNull
  public final RCImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final NumTextView originalPriceView;

  @NonNull
  public final NumTextView pkMemberPrice;

  @NonNull
  public final NumTextView pkOriginPrice;

  @NonNull
  public final ConstraintLayout pkPriceParent;

  @NonNull
  public final NumTextView presentPriceView;

  @NonNull
  public final ConstraintLayout priceParentView;

  @NonNull
  public final TextView sellStateView;

  /**
   * Private, so instances come only from bind once all twelve lookups succeed, which guarantees
   * every field is non-null.
   */
  private ItemBusBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView giftView,
      @NonNull ImageView goodsSelect, @NonNull ConstraintLayout itemContainer,
      @NonNull LinearLayout memberPriceLayout, @NonNull RCImageView logoView,
      @NonNull TextView nameView, @NonNull NumTextView originalPriceView,
      @NonNull NumTextView pkMemberPrice, @NonNull NumTextView pkOriginPrice,
      @NonNull ConstraintLayout pkPriceParent, @NonNull NumTextView presentPriceView,
      @NonNull ConstraintLayout priceParentView, @NonNull TextView sellStateView) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.goodsSelect = goodsSelect;
    this.itemContainer = itemContainer;
    this.memberPriceLayout = memberPriceLayout;
    this.logoView = logoView;
    this.nameView = nameView;
    this.originalPriceView = originalPriceView;
    this.pkMemberPrice = pkMemberPrice;
    this.pkOriginPrice = pkOriginPrice;
    this.pkPriceParent = pkPriceParent;
    this.presentPriceView = presentPriceView;
    this.priceParentView = priceParentView;
    this.sellStateView = sellStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is not attached anywhere and gets no layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so the add below is explicit. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of the checks decides which id the error names. If both gift_view and logo_view
    // are absent, the message reports gift_view because its check runs first.
    missingId: {
      id = R.id.gift_view;
      RecyclerView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.goods_select;
      ImageView goodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelect == null) {
        break missingId;
      }

      // itemContainer is the root itself, so it and getRoot() return one object. The cast runs
      // after the first two lookups, so a non-ConstraintLayout root that also lacks gift_view
      // fails with the missing-view NullPointerException, not ClassCastException.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.llMemberPrice;
      LinearLayout memberPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceLayout == null) {
        break missingId;
      }

      id = R.id.logo_view;
      RCImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.original_price_view;
      NumTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.pk_member_price;
      NumTextView pkMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (pkMemberPrice == null) {
        break missingId;
      }

      id = R.id.pk_origin_price;
      NumTextView pkOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (pkOriginPrice == null) {
        break missingId;
      }

      id = R.id.pk_price_parent;
      ConstraintLayout pkPriceParent = ViewBindings.findChildViewById(rootView, id);
      if (pkPriceParent == null) {
        break missingId;
      }

      id = R.id.present_price_view;
      NumTextView presentPriceView = ViewBindings.findChildViewById(rootView, id);
      if (presentPriceView == null) {
        break missingId;
      }

      id = R.id.price_parent_view;
      ConstraintLayout priceParentView = ViewBindings.findChildViewById(rootView, id);
      if (priceParentView == null) {
        break missingId;
      }

      id = R.id.sell_state_view;
      TextView sellStateView = ViewBindings.findChildViewById(rootView, id);
      if (sellStateView == null) {
        break missingId;
      }

      // All twelve children were found by this point. The root is cast again for the private root
      // field.
      return new ItemBusBinding((ConstraintLayout) rootView, giftView, goodsSelect, itemContainer,
          memberPriceLayout, logoView, nameView, originalPriceView, pkMemberPrice, pkOriginPrice,
          pkPriceParent, presentPriceView, priceParentView, sellStateView);
    }
    // Reached only through a break, with id holding the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
