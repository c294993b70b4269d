/*
 * Binds the views of the item_home_flow layout to typed fields, so a caller can fill one home feed
 * item without looking views up by id. The inflate methods build the layout and pass its root to
 * bind. bind can also be called directly on a root the caller already holds. bind looks up each
 * required child in a fixed order and builds the holder only when every one is found; otherwise it
 * throws, naming the first missing id. The root must be a ConstraintLayout, because bind casts it
 * to that type before any lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TagLinearLayout;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemHomeFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyTogetherOffer;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout flowLayout;

  @NonNull
  public final RCImageView flowIcon;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final LinearLayout goodsStateLayout;

  @NonNull
  public final MagicLayout videoLayout;

  @NonNull
  public final TagLinearLayout tagLayout;

  @NonNull
  public final NumTextView flowActualPrice;

  @NonNull
  public final TextView flowDesc;

  @NonNull
  public final NumTextView flowOriginalPrice;

  @NonNull
  public final TextView flowTitle;

  @NonNull
  public final TextView goodsStateText;

  @NonNull
  public final TextView zoneTag;

  /**
   * Private, so instances come only from bind, which checks every child for null before calling
   * this.
   */
  private ItemHomeFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyTogetherOffer,
      @NonNull ConstraintLayout clFlowLayout, @NonNull RCImageView ivFlowIcon,
      @NonNull ImageView ivLiveIcon, @NonNull TextView liveStatus,
      @NonNull LinearLayout llGoodsState, @NonNull MagicLayout llVideoLayout,
      @NonNull TagLinearLayout tagLayout, @NonNull NumTextView tvFlowActual,
      @NonNull TextView tvFlowDesc, @NonNull NumTextView tvFlowOriginal,
      @NonNull TextView tvFlowTitle, @NonNull TextView tvGoodsState, @NonNull TextView zoneTag) {
    this.rootView = rootView;
    this.buyTogetherOffer = buyTogetherOffer;
    this.flowLayout = clFlowLayout;
    this.flowIcon = ivFlowIcon;
    this.liveIcon = ivLiveIcon;
    this.liveStatus = liveStatus;
    this.goodsStateLayout = llGoodsState;
    this.videoLayout = llVideoLayout;
    this.tagLayout = tagLayout;
    this.flowActualPrice = tvFlowActual;
    this.flowDesc = tvFlowDesc;
    this.flowOriginalPrice = tvFlowOriginal;
    this.flowTitle = tvFlowTitle;
    this.goodsStateText = tvGoodsState;
    this.zoneTag = zoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemHomeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent. It also makes inflate return the item root itself and not the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_home_flow, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating, keeps root pointing at the item. When
      // attachToParent is true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFlowBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The lookups run in a fixed order, and the first null one ends the block. Example: if every
    // view through tvFlowActual is found but tvFlowDesc is null, control leaves with id equal to
    // R.id.tvFlowDesc, and tvFlowOriginal and the later views are never looked up. Moving a lookup
    // changes which id is reported when several views are missing.
    missingId: {
      id = R.id.buy_together_offer;
      TextView buyTogetherOffer = ViewBindings.findChildViewById(rootView, id);
      if (buyTogetherOffer == null) {
        break missingId;
      }

      // The root itself is the flow layout, so this step needs no lookup and sets no id. A root of
      // another type fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout clFlowLayout = (ConstraintLayout) rootView;

      id = R.id.ivFlowIcon;
      RCImageView ivFlowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowIcon == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      TextView liveStatus = ViewBindings.findChildViewById(rootView, id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.llGoodsState;
      LinearLayout llGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsState == null) {
        break missingId;
      }

      id = R.id.llVideoLayout;
      MagicLayout llVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvFlowActual;
      NumTextView tvFlowActual = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowActual == null) {
        break missingId;
      }

      id = R.id.tvFlowDesc;
      TextView tvFlowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowDesc == null) {
        break missingId;
      }

      id = R.id.tvFlowOriginal;
      NumTextView tvFlowOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowOriginal == null) {
        break missingId;
      }

      id = R.id.tvFlowTitle;
      TextView tvFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsState;
      TextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tv_zone_tag;
      TextView zoneTag = ViewBindings.findChildViewById(rootView, id);
      if (zoneTag == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The same cast root fills both the
      // root and the flow layout slots.
      return new ItemHomeFlowBinding((ConstraintLayout) rootView, buyTogetherOffer, clFlowLayout,
          ivFlowIcon, ivLiveIcon, liveStatus, llGoodsState, llVideoLayout, tagLayout, tvFlowActual,
          tvFlowDesc, tvFlowOriginal, tvFlowTitle, tvGoodsState, zoneTag);
    }
    // Converts the numeric id left by the failed step into its full resource name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
