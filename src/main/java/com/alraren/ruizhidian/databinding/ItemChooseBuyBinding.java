/*
 * Gives typed access to the price, selection icon, logo, name and sell-state views of an inflated
 * item_choose_buy layout, and also exposes the root itself under a second name. The inflate
 * overloads pass the inflated root to bind. bind takes the root directly and then looks up five
 * children in order, and any missing child aborts with a NullPointerException naming its id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

/**
 * A view binding class for the layout <code>item_choose_buy.xml</code>.
 */
public final class ItemChooseBuyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind assigns both from the one
   * root.
   */
  @NonNull
  public final RelativeLayout chooseBuyParent;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsSelect;

  @NonNull
  public final RCImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sellStateView;

  /**
   * Several arguments share the TextView type, so a reordering mistake still compiles; keep this
   * order aligned with the call in bind.
   */
  private ItemChooseBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chooseBuyParent, @NonNull TextView goodsPrice,
      @NonNull ImageView goodsSelect, @NonNull RCImageView logoView, @NonNull TextView nameView,
      @NonNull TextView sellStateView) {
    this.rootView = rootView;
    this.chooseBuyParent = chooseBuyParent;
    this.goodsPrice = goodsPrice;
    this.goodsSelect = goodsSelect;
    this.logoView = logoView;
    this.nameView = nameView;
    this.sellStateView = sellStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken by casting the root, with no id lookup and no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout chooseBuyParent = (RelativeLayout) rootView;

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_select;
      ImageView goodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelect == null) {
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

      // Last check: reaching the constructor means all five children were non-null.
      id = R.id.sell_state_view;
      TextView sellStateView = ViewBindings.findChildViewById(rootView, id);
      if (sellStateView == null) {
        break missingId;
      }

      return new ItemChooseBuyBinding((RelativeLayout) rootView, chooseBuyParent, goodsPrice,
          goodsSelect, logoView, nameView, sellStateView);
    }
    // For example, if goods_price and goods_select exist but logo_view does not, id is
    // R.id.logo_view here and the message ends in id/logo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
