/*
 * Wraps the views of layout_video_pattern so callers get typed references instead of repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind, which finds each
 * child by id and either builds the binding or throws, naming the first id it could not find. Once
 * built, every field is final and points into the one view tree held by rootView, so the binding
 * lives exactly as long as that tree is in use.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class LayoutVideoPatternBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final RCImageView ivCoursePicture;

  @NonNull
  public final MagicLayout mlVideoBtn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVideoPatternText;

  @NonNull
  public final ConstraintLayout videoPatternTopParent;

  private LayoutVideoPatternBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBlur, @NonNull RCImageView ivCoursePicture,
      @NonNull MagicLayout mlVideoBtn, @NonNull TextView tvTips,
      @NonNull TextView tvVideoPatternText, @NonNull ConstraintLayout videoPatternTopParent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBlur = ivBlur;
    this.ivCoursePicture = ivCoursePicture;
    this.mlVideoBtn = mlVideoBtn;
    this.tvTips = tvTips;
    this.tvVideoPatternText = tvVideoPatternText;
    this.videoPatternTopParent = videoPatternTopParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and any attaching happens below, so with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.layout_video_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPatternBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout fails here with
    // ClassCastException rather than with the missing-id message.
    FrameLayout flContent = (FrameLayout) rootView;

    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found; for example, if iv_blur resolves but iv_course_picture does not, id is
    // R.id.iv_course_picture when the block is left.
    missingId:
    {
      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_course_picture;
      RCImageView ivCoursePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePicture == null) {
        break missingId;
      }

      id = R.id.ml_video_btn;
      MagicLayout mlVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mlVideoBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_video_pattern_text;
      TextView tvVideoPatternText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPatternText == null) {
        break missingId;
      }

      id = R.id.video_pattern_top_parent;
      ConstraintLayout videoPatternTopParent = ViewBindings.findChildViewById(rootView, id);
      if (videoPatternTopParent == null) {
        break missingId;
      }

      return new LayoutVideoPatternBinding((FrameLayout) rootView, flContent, ivBlur,
          ivCoursePicture, mlVideoBtn, tvTips, tvVideoPatternText, videoPatternTopParent);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
