/*
 * Binds the popu_item_stop_sell layout, whose root is a ConstraintLayout holding a RecyclerView,
 * an RCImageView, two TextViews and two NumTextViews. The inflate overloads inflate the tree and
 * pass it to bind. bind resolves each child by id before calling the constructor, and the root is
 * exposed both through getRoot and as itemContainer. Any missing child makes bind throw
 * NullPointerException naming that id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PopuItemStopSellBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftView;

  /**
   * Same object as rootView. It comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RCImageView logoView;

  @NonNull
  public final TextView nameView;

  /**
   * The two NumTextView fields share a type. The constructor takes original before present,
   * matching the alphabetical order in which bind finds them.
   */
  @NonNull
  public final NumTextView originalPriceView;

  @NonNull
  public final NumTextView presentPriceView;

  @NonNull
  public final TextView sellStateView;

  private PopuItemStopSellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView giftView, @NonNull ConstraintLayout itemContainer,
      @NonNull RCImageView logoView, @NonNull TextView nameView,
      @NonNull NumTextView originalPriceView, @NonNull NumTextView presentPriceView,
      @NonNull TextView sellStateView) {
    this.rootView = rootView;
    this.giftView = giftView;
    this.itemContainer = itemContainer;
    this.logoView = logoView;
    this.nameView = nameView;
    this.originalPriceView = originalPriceView;
    this.presentPriceView = presentPriceView;
    this.sellStateView = sellStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuItemStopSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuItemStopSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popu_item_stop_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuItemStopSellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go gift_view, logo_view, name_view, original_price_view, present_price_view,
    // sell_state_view. If name_view and sell_state_view are both missing, the message names
    // name_view.
    missingId: {
      id = R.id.gift_view;
      RecyclerView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // Can't be missing, so it needs no null check. It is taken from the root between the first
      // and second lookups.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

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

      id = R.id.present_price_view;
      NumTextView presentPriceView = ViewBindings.findChildViewById(rootView, id);
      if (presentPriceView == null) {
        break missingId;
      }

      id = R.id.sell_state_view;
      TextView sellStateView = ViewBindings.findChildViewById(rootView, id);
      if (sellStateView == null) {
        break missingId;
      }

      // Arguments must stay aligned with the constructor's parameter order. The two NumTextViews
      // and the two TextViews could be swapped without a compile error.
      return new PopuItemStopSellBinding((ConstraintLayout) rootView, giftView, itemContainer,
          logoView, nameView, originalPriceView, presentPriceView, sellStateView);
    }
    // id is whichever lookup returned null, so the message names that one child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
