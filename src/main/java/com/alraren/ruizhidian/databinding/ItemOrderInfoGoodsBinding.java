/*
 * Gives typed access to the views of the order goods item layout, so callers can skip their own id
 * lookups. Both inflate overloads build the layout and pass its root to bind, which looks up each
 * required child id in a fixed order and then calls the private constructor. bind can also be
 * called directly on a view that is already inflated. Each field is set once, and instances share
 * no state.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so every
 * public field of any instance is non-null.
 */
public final class ItemOrderInfoGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView campTimeView;

  @NonNull
  public final RecyclerView giftView;

  /**
   * This is the same object as rootView (bind casts the root rather than looking it up), so a
   * change made through either field affects both.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RecyclerView levelView;

  @NonNull
  public final LinearLayout llCourseValid;

  @NonNull
  public final RCImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView originalPriceSymbolView;

  @NonNull
  public final NumTextView originalPriceView;

  @NonNull
  public final NumTextView presentPriceView;

  @NonNull
  public final TextView sellStateView;

  @NonNull
  public final TextView tvCourseValidTime;

  @NonNull
  public final TextView tvPkValidTime;

  @NonNull
  public final TextView tvTaokeTag;

  @NonNull
  public final TextView tvZoneTag;

  /**
   * Only stores its arguments and checks nothing, because bind has already rejected any null
   * before it gets here.
   */
  private ItemOrderInfoGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull TextView campTimeView, @NonNull RecyclerView giftView,
      @NonNull ConstraintLayout itemContainer, @NonNull RecyclerView levelView,
      @NonNull LinearLayout llCourseValid, @NonNull RCImageView logoView,
      @NonNull TextView nameView, @NonNull TextView originalPriceSymbolView,
      @NonNull NumTextView originalPriceView, @NonNull NumTextView presentPriceView,
      @NonNull TextView sellStateView, @NonNull TextView tvCourseValidTime,
      @NonNull TextView tvPkValidTime, @NonNull TextView tvTaokeTag, @NonNull TextView tvZoneTag) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.campTimeView = campTimeView;
    this.giftView = giftView;
    this.itemContainer = itemContainer;
    this.levelView = levelView;
    this.llCourseValid = llCourseValid;
    this.logoView = logoView;
    this.nameView = nameView;
    this.originalPriceSymbolView = originalPriceSymbolView;
    this.originalPriceView = originalPriceView;
    this.presentPriceView = presentPriceView;
    this.sellStateView = sellStateView;
    this.tvCourseValidTime = tvCourseValidTime;
    this.tvPkValidTime = tvPkValidTime;
    this.tvTaokeTag = tvTaokeTag;
    this.tvZoneTag = tvZoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, when present, supply layout params, while inflate still
    // returns the item's own root instead of the parent; attaching is done separately so that bind
    // always receives that root.
    View root = inflater.inflate(R.layout.item_order_info_goods, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoGoodsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A null lookup breaks out of the block, so only the first missing view in this order is
    // reported; for example, if gift_view and level_view are both absent, the message names
    // gift_view.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.camp_time_view;
      TextView campTimeView = ViewBindings.findChildViewById(rootView, id);
      if (campTimeView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      RecyclerView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up; a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.level_view;
      RecyclerView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_course_valid;
      LinearLayout llCourseValid = ViewBindings.findChildViewById(rootView, id);
      if (llCourseValid == null) {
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

      id = R.id.original_price_symbol_view;
      TextView originalPriceSymbolView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceSymbolView == null) {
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

      id = R.id.tv_course_valid_time;
      TextView tvCourseValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValidTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_valid_time;
      TextView tvPkValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkValidTime == null) {
        break missingId;
      }

      id = R.id.tv_taoke_tag;
      TextView tvTaokeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaokeTag == null) {
        break missingId;
      }

      id = R.id.tv_zone_tag;
      TextView tvZoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTag == null) {
        break missingId;
      }

      return new ItemOrderInfoGoodsBinding((ConstraintLayout) rootView, bottomView, campTimeView,
          giftView, itemContainer, levelView, llCourseValid, logoView, nameView,
          originalPriceSymbolView, originalPriceView, presentPriceView, sellStateView,
          tvCourseValidTime, tvPkValidTime, tvTaokeTag, tvZoneTag);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view's resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
