/*
 * Binds layout_taoke_study_detail_top, which is inflated into a caller-supplied parent and bound
 * against that parent, so getRoot returns the parent. Besides plain views, it nests a second
 * binding: the view found under last_layout is handed to ItemLastStudyBinding.bind, and the result
 * is stored. That gives access to the included layout's own children. Lookups run in a fixed
 * order, and the first missing id aborts with an exception naming it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TagFullLinearLayout;
import com.alraren.ruizhidian.view.expandabletextview.ExpandableTextView;

import java.util.Objects;

public final class LayoutTaokeStudyDetailTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExpandableTextView detailDesc;

  @NonNull
  public final RelativeLayout detailDescParent;

  @NonNull
  public final FrameLayout flLastLayout;

  @NonNull
  public final ImageView ivTaokeDetailHead;

  @NonNull
  public final ItemLastStudyBinding lastLayout;

  @NonNull
  public final TagFullLinearLayout llTaokeDetailTag;

  @NonNull
  public final TextView tvTaokeDetailTitle;

  private LayoutTaokeStudyDetailTopBinding(@NonNull View rootView,
      @NonNull ExpandableTextView detailDesc, @NonNull RelativeLayout detailDescParent,
      @NonNull FrameLayout flLastLayout, @NonNull ImageView ivTaokeDetailHead,
      @NonNull ItemLastStudyBinding lastLayout, @NonNull TagFullLinearLayout llTaokeDetailTag,
      @NonNull TextView tvTaokeDetailTitle) {
    this.rootView = rootView;
    this.detailDesc = detailDesc;
    this.detailDescParent = detailDescParent;
    this.flLastLayout = flLastLayout;
    this.ivTaokeDetailHead = ivTaokeDetailHead;
    this.lastLayout = lastLayout;
    this.llTaokeDetailTag = llTaokeDetailTag;
    this.tvTaokeDetailTitle = tvTaokeDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaokeStudyDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a NullPointerException naming "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_taoke_study_detail_top, parent);
    // Binds parent rather than an inflated root, because the previous call placed the layout's
    // views inside parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutTaokeStudyDetailTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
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

      id = R.id.fl_last_layout;
      FrameLayout flLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLastLayout == null) {
        break missingId;
      }

      id = R.id.iv_taoke_detail_head;
      ImageView ivTaokeDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTaokeDetailHead == null) {
        break missingId;
      }

      id = R.id.last_layout;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Any
      // exception it raises propagates from here instead of through missingId, and the lookups
      // after it are skipped.
      ItemLastStudyBinding binding_lastLayout = ItemLastStudyBinding.bind(lastLayout);

      id = R.id.ll_taoke_detail_tag;
      TagFullLinearLayout llTaokeDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (llTaokeDetailTag == null) {
        break missingId;
      }

      id = R.id.tv_taoke_detail_title;
      TextView tvTaokeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaokeDetailTitle == null) {
        break missingId;
      }

      return new LayoutTaokeStudyDetailTopBinding(rootView, detailDesc, detailDescParent,
          flLastLayout, ivTaokeDetailHead, binding_lastLayout, llTaokeDetailTag,
          tvTaokeDetailTitle);
    }
    // Example: if fl_last_layout is absent, the break happens with id = R.id.fl_last_layout.
    // iv_taoke_detail_head and last_layout are then never searched, and the message names
    // fl_last_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
