/*
 * Binds a tips dialog layout, rooted at a MagicLayout, to a close icon and four text views. Both
 * inflate overloads hand the inflated root to bind. bind checks each required child in a fixed
 * order, then either builds the binding or throws, naming the first view it could not find.
 * Callers read the public fields and show the view that getRoot returns.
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

public final class DialogCommonGravityLeftTipsBinding implements ViewBinding {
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

  private DialogCommonGravityLeftTipsBinding(@NonNull MagicLayout rootView,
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
  public static DialogCommonGravityLeftTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonGravityLeftTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done below, so bind sees the same
    // root either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_gravity_left_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonGravityLeftTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a MagicLayout throws ClassCastException before any child is looked up.
      MagicLayout container = (MagicLayout) rootView;

      id = R.id.iv_close;
      // findChildViewById searches below the root and returns null when no view has the id; a view
      // found with the wrong type fails this assignment with ClassCastException.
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

      // This is reached only when all five lookups found a view.
      return new DialogCommonGravityLeftTipsBinding((MagicLayout) rootView, container, ivClose,
          tvContent, tvLeft, tvRight, tvTitle);
    }
    // id still holds the failed lookup. If iv_close is found but tv_content is not, the message
    // gives tv_content's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
