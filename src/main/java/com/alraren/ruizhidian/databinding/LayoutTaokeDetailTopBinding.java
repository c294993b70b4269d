/*
 * Binds the views of layout_taoke_detail_top, a layout that is inflated straight into a caller's
 * parent rather than under a root of its own. inflate adds the layout's views to the given parent
 * and then binds against that parent, so getRoot returns the parent itself. bind looks up six
 * children by id in a fixed order and throws on the first missing one, naming its resource.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutTaokeDetailTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final ExpandableTextView detailDesc;

  @NonNull
  public final RelativeLayout detailDescParent;

  @NonNull
  public final ImageView ivTaokeDetailHead;

  @NonNull
  public final TagFullLinearLayout llTaokeDetailTag;

  @NonNull
  public final TextView tvTaokeDetailTitle;

  private LayoutTaokeDetailTopBinding(@NonNull View rootView, @NonNull TextView active,
      @NonNull ExpandableTextView detailDesc, @NonNull RelativeLayout detailDescParent,
      @NonNull ImageView ivTaokeDetailHead, @NonNull TagFullLinearLayout llTaokeDetailTag,
      @NonNull TextView tvTaokeDetailTitle) {
    this.rootView = rootView;
    this.active = active;
    this.detailDesc = detailDesc;
    this.detailDescParent = detailDescParent;
    this.ivTaokeDetailHead = ivTaokeDetailHead;
    this.llTaokeDetailTag = llTaokeDetailTag;
    this.tvTaokeDetailTitle = tvTaokeDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaokeDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are placed into parent, so a null parent is rejected at once with a
    // NullPointerException naming "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent,
    // which is why bind is given parent next.
    inflater.inflate(R.layout.layout_taoke_detail_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTaokeDetailTopBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // No cast of rootView is made, so any View can be bound as long as all six children are
      // found under it.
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

      id = R.id.tv_taoke_detail_title;
      TextView tvTaokeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaokeDetailTitle == null) {
        break missingId;
      }

      return new LayoutTaokeDetailTopBinding(rootView, active, detailDesc, detailDescParent,
          ivTaokeDetailHead, llTaokeDetailTag, tvTaokeDetailTitle);
    }
    // id still holds the lookup that failed. If detail_desc_parent is missing, the message names
    // detail_desc_parent and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
