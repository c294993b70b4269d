/*
 * Gives typed access to the views of the item_pay_goods layout, so callers need neither
 * findViewById nor casts of their own. Either inflate overload builds the view tree and passes its
 * root to bind. A caller that already holds an inflated tree can call bind directly. bind looks up
 * seventeen child ids in a fixed order and builds an instance only if every lookup succeeds. The
 * root ConstraintLayout is returned by getRoot and is also exposed as itemContainer, so both name
 * the same object. Every reference is final and set once by the private constructor.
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
 * Holds no logic beyond lookup. Setting texts, adapters or visibility on these views is left to
 * whoever holds the binding.
 */
public final class ItemPayGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView allPurchasePreconditionView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView campTimeView;

  @NonNull
  public final RecyclerView giftView;

  @NonNull
  public final RCImageView goodsLogo;

  @NonNull
  public final TextView goodsName;

  /**
   * The same object as root: bind casts rootView itself instead of searching for a child id.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RecyclerView levelView;

  @NonNull
  public final LinearLayout llMemberPrice;

  @NonNull
  public final TextView originalPriceSymbolView;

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
  public final TextView sellStateView;

  @NonNull
  public final TextView tvTaokeTag;

  @NonNull
  public final TextView tvZoneTag;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private ItemPayGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allPurchasePreconditionView, @NonNull View bottomView,
      @NonNull TextView campTimeView, @NonNull RecyclerView giftView, @NonNull RCImageView goodsLogo,
      @NonNull TextView goodsName, @NonNull ConstraintLayout itemContainer,
      @NonNull RecyclerView levelView, @NonNull LinearLayout llMemberPrice,
      @NonNull TextView originalPriceSymbolView, @NonNull NumTextView originalPriceView,
      @NonNull NumTextView pkMemberPrice, @NonNull NumTextView pkOriginPrice,
      @NonNull ConstraintLayout pkPriceParent, @NonNull NumTextView presentPriceView,
      @NonNull TextView sellStateView, @NonNull TextView tvTaokeTag, @NonNull TextView tvZoneTag) {
    this.root = rootView;
    this.allPurchasePreconditionView = allPurchasePreconditionView;
    this.bottomView = bottomView;
    this.campTimeView = campTimeView;
    this.giftView = giftView;
    this.goodsLogo = goodsLogo;
    this.goodsName = goodsName;
    this.itemContainer = itemContainer;
    this.levelView = levelView;
    this.llMemberPrice = llMemberPrice;
    this.originalPriceSymbolView = originalPriceSymbolView;
    this.originalPriceView = originalPriceView;
    this.pkMemberPrice = pkMemberPrice;
    this.pkOriginPrice = pkOriginPrice;
    this.pkPriceParent = pkPriceParent;
    this.presentPriceView = presentPriceView;
    this.sellStateView = sellStateView;
    this.tvTaokeTag = tvTaokeTag;
    this.tvZoneTag = tvZoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater size the root's layout params for
    // that parent without attaching it yet. Attaching is then done explicitly below, only when
    // asked.
    View root = inflater.inflate(R.layout.item_pay_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order. Throws
   * ClassCastException if rootView is not a ConstraintLayout or a found view has a different type
   * than its field.
   */
  @NonNull
  public static ItemPayGoodsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and landing on the
    // error code after it. id still holds the id that failed.
    missingId: {
      id = R.id.allPurchase_precondition_view;
      TextView allPurchasePreconditionView = ViewBindings.findChildViewById(rootView, id);
      if (allPurchasePreconditionView == null) {
        break missingId;
      }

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

      id = R.id.goods_logo;
      RCImageView goodsLogo = ViewBindings.findChildViewById(rootView, id);
      if (goodsLogo == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged. A wrong root type fails with a cast error, not
      // the missing-view message.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.level_view;
      RecyclerView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.llMemberPrice;
      LinearLayout llMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPrice == null) {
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

      id = R.id.sell_state_view;
      TextView sellStateView = ViewBindings.findChildViewById(rootView, id);
      if (sellStateView == null) {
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

      // Reached only when all seventeen lookups returned non-null.
      return new ItemPayGoodsBinding((ConstraintLayout) rootView, allPurchasePreconditionView,
          bottomView, campTimeView, giftView, goodsLogo, goodsName, itemContainer, levelView,
          llMemberPrice, originalPriceSymbolView, originalPriceView, pkMemberPrice, pkOriginPrice,
          pkPriceParent, presentPriceView, sellStateView, tvTaokeTag, tvZoneTag);
    }
    // For example, if goods_name is the first absent view, id equals R.id.goods_name and the name
    // has the form package:id/goods_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
