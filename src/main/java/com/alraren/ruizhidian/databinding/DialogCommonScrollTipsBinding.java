/*
 * Binds a scrolling tips dialog layout, rooted at a MagicLayout, to a close icon and title,
 * content, left and right text views. The inflate overloads load the layout and route its root
 * through bind. bind resolves each child by id in a set order and throws on the first one that is
 * absent, so a binding that is returned has every field filled.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogCommonScrollTipsBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final MagicLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonScrollTipsBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonScrollTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonScrollTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout params on the root without
    // attaching it; the addView call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_scroll_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonScrollTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the layout's root is not a MagicLayout.
      MagicLayout container = (MagicLayout) rootView;

      id = R.id.iv_close;
      // The lookup yields null when no descendant has this id; a descendant of a type other than
      // ImageView throws ClassCastException here.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after the five lookups all returned a view.
      return new DialogCommonScrollTipsBinding((MagicLayout) rootView, container, ivClose,
          tvContent, tvLeft, tvRight, tvTitle);
    }
    // Because id is overwritten before each lookup, it names the view that failed. For example, a
    // layout lacking only tv_right passes three checks and then reports tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
