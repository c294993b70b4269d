/*
 * Holds a RelativeLayout root with an RCImageView and an inner RelativeLayout, both found by ID.
 * Both inflate overloads go through bind. bind checks ivPunchPic first, then rlPunchPicStart, and
 * builds the binding only once both exist.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class LayoutItemPkPunchPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCImageView ivPunchPic;

  /**
   * A separate child found by R.id.rl_punch_pic_start, not the root; getRoot returns the root.
   */
  @NonNull
  public final RelativeLayout rlPunchPicStart;

  private LayoutItemPkPunchPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RCImageView ivPunchPic, @NonNull RelativeLayout rlPunchPicStart) {
    this.rootView = rootView;
    this.ivPunchPic = ivPunchPic;
    this.rlPunchPicStart = rlPunchPicStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPkPunchPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPkPunchPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned. When attachToParent is true the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_item_pk_punch_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPkPunchPictureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // If both views are missing, only iv_punch_pic is named, since the block exits at the first
    // failure.
    missingId: {
      id = R.id.iv_punch_pic;
      RCImageView ivPunchPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPunchPic == null) {
        break missingId;
      }

      id = R.id.rl_punch_pic_start;
      RelativeLayout rlPunchPicStart = ViewBindings.findChildViewById(rootView, id);
      if (rlPunchPicStart == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout.
      return new LayoutItemPkPunchPictureBinding((RelativeLayout) rootView, ivPunchPic,
          rlPunchPicStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
