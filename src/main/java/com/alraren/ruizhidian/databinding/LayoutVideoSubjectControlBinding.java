/*
 * Gives typed access to nine child views of layout_video_subject_control, whose root is a
 * ConstraintLayout. The children are image views, two text views, a LinearLayout, a nested
 * ConstraintLayout and a CustomTextSliderMergeSeekBar. inflate builds the tree and passes its root
 * to bind. bind resolves each child by id in field order and either constructs the binding or
 * throws with the resource name of the first id not found.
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
import com.alraren.ruizhidian.view.CustomTextSliderMergeSeekBar;

public final class LayoutVideoSubjectControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate ConstraintLayout from rootView
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clLargeVideoControlLayout;

  @NonNull
  public final ImageView ivControlBack;

  @NonNull
  public final ImageView ivLargePlayerState;

  @NonNull
  public final ImageView ivScreenLock;

  @NonNull
  public final ImageView ivScreenMode;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final CustomTextSliderMergeSeekBar sbLargeProgress;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  private LayoutVideoSubjectControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLargeVideoControlLayout, @NonNull ImageView ivControlBack,
      @NonNull ImageView ivLargePlayerState, @NonNull ImageView ivScreenLock,
      @NonNull ImageView ivScreenMode, @NonNull LinearLayout llTitleLayout,
      @NonNull CustomTextSliderMergeSeekBar sbLargeProgress, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLargeVideoControlLayout = clLargeVideoControlLayout;
    this.ivControlBack = ivControlBack;
    this.ivLargePlayerState = ivLargePlayerState;
    this.ivScreenLock = ivScreenLock;
    this.ivScreenMode = ivScreenMode;
    this.llTitleLayout = llTitleLayout;
    this.sbLargeProgress = sbLargeProgress;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoSubjectControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoSubjectControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; when attachToParent is true
    // the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_video_subject_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoSubjectControlBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id on the view that was missing: if
    // cl_large_video_control_layout and iv_control_back resolve but iv_large_player_state does
    // not, the exception names iv_large_player_state.
    missingId: {
      id = R.id.cl_large_video_control_layout;
      ConstraintLayout clLargeVideoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLargeVideoControlLayout == null) {
        break missingId;
      }

      id = R.id.iv_control_back;
      ImageView ivControlBack = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBack == null) {
        break missingId;
      }

      id = R.id.iv_large_player_state;
      ImageView ivLargePlayerState = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePlayerState == null) {
        break missingId;
      }

      id = R.id.iv_screen_lock;
      ImageView ivScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenLock == null) {
        break missingId;
      }

      id = R.id.iv_screen_mode;
      ImageView ivScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMode == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.sb_large_progress;
      // The lookup is generic, so the view is cast to CustomTextSliderMergeSeekBar when assigned;
      // a view of another type under this id throws ClassCastException instead of the missing-id
      // error.
      CustomTextSliderMergeSeekBar sbLargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbLargeProgress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is cast to ConstraintLayout only at
      // this point.
      return new LayoutVideoSubjectControlBinding((ConstraintLayout) rootView,
          clLargeVideoControlLayout, ivControlBack, ivLargePlayerState, ivScreenLock, ivScreenMode,
          llTitleLayout, sbLargeProgress, tvSpeed, tvTitle);
    }
    // getResourceName gives the package:type/entry name for the message; an id with no resource
    // entry makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
