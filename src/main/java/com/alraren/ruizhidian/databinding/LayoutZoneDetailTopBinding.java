/*
 * Wraps the views of the layout_zone_detail_top layout in typed fields so callers can reach them
 * without repeated lookups. The only inflate overload adds the layout's views straight into a
 * caller-supplied parent and then binds against that parent, so the parent itself becomes the
 * root. bind runs nine child lookups in a fixed order, stops at the first absent view and throws
 * with that view's resource name. Otherwise it hands every found view to the private constructor,
 * whose final fields are set once.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TagFullLinearLayout;
import com.alraren.ruizhidian.view.expandabletextview.ExpandableTextView;

import java.util.Objects;

public final class LayoutZoneDetailTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final ExpandableTextView detailDesc;

  @NonNull
  public final RelativeLayout detailDescParent;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivTaokeDetailHead;

  @NonNull
  public final TagFullLinearLayout llTaokeDetailTag;

  @NonNull
  public final LinearLayout serviceMoreContainer;

  @NonNull
  public final TextView serviceTagView;

  @NonNull
  public final TextView tvTaokeDetailTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private LayoutZoneDetailTopBinding(@NonNull View rootView, @NonNull TextView active,
      @NonNull ExpandableTextView detailDesc, @NonNull RelativeLayout detailDescParent,
      @NonNull TextView goodsPrice, @NonNull ImageView ivTaokeDetailHead,
      @NonNull TagFullLinearLayout llTaokeDetailTag, @NonNull LinearLayout serviceMoreContainer,
      @NonNull TextView serviceTagView, @NonNull TextView tvTaokeDetailTitle) {
    this.rootView = rootView;
    this.active = active;
    this.detailDesc = detailDesc;
    this.detailDescParent = detailDescParent;
    this.goodsPrice = goodsPrice;
    this.ivTaokeDetailHead = ivTaokeDetailHead;
    this.llTaokeDetailTag = llTaokeDetailTag;
    this.serviceMoreContainer = serviceMoreContainer;
    this.serviceTagView = serviceTagView;
    this.tvTaokeDetailTitle = tvTaokeDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and then serves as the root;
    // this class has no overload that returns a free-standing view.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, and its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.layout_zone_detail_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutZoneDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only a full run through the block reaches the return. For example, if active and detail_desc
    // are found but detail_desc_parent is not, id is R.id.detail_desc_parent when control falls
    // through to the throw.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.detail_desc;
      ExpandableTextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.detail_desc_parent;
      RelativeLayout detailDescParent = ViewBindings.findChildViewById(rootView, id);
      if (detailDescParent == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_taoke_detail_head;
      ImageView ivTaokeDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTaokeDetailHead == null) {
        break missingId;
      }

      id = R.id.ll_taoke_detail_tag;
      TagFullLinearLayout llTaokeDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (llTaokeDetailTag == null) {
        break missingId;
      }

      id = R.id.service_more_container;
      LinearLayout serviceMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceMoreContainer == null) {
        break missingId;
      }

      id = R.id.service_tag_view;
      TextView serviceTagView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTagView == null) {
        break missingId;
      }

      id = R.id.tv_taoke_detail_title;
      TextView tvTaokeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaokeDetailTitle == null) {
        break missingId;
      }

      return new LayoutZoneDetailTopBinding(rootView, active, detailDesc, detailDescParent,
          goodsPrice, ivTaokeDetailHead, llTaokeDetailTag, serviceMoreContainer, serviceTagView,
          tvTaokeDetailTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
