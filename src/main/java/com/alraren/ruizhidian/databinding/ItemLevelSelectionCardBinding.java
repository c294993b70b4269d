/*
 * Wraps an inflated item_level_selection_card tree, whose root is a FrameLayout, as a holder of
 * eleven typed child views. Both inflate overloads end in bind, and callers with an existing view
 * can call bind directly. bind looks every child up by id in a fixed order and builds the object
 * only when all are found; otherwise it throws naming the first missing id. Fields are final and
 * set once in the private constructor, so an instance stays tied to one view tree.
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

public final class ItemLevelSelectionCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCenterStar;

  @NonNull
  public final ImageView ivLeftStar;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivLockTop;

  @NonNull
  public final ImageView ivRightStar;

  @NonNull
  public final ImageView ivStageIcon;

  @NonNull
  public final ImageView ivStars;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStudyCount;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemLevelSelectionCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivCenterStar,
      @NonNull ImageView ivLeftStar, @NonNull ImageView ivLock, @NonNull ImageView ivLockTop,
      @NonNull ImageView ivRightStar, @NonNull ImageView ivStageIcon, @NonNull ImageView ivStars,
      @NonNull TextView tvAction, @NonNull TextView tvStageName, @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivCenterStar = ivCenterStar;
    this.ivLeftStar = ivLeftStar;
    this.ivLock = ivLock;
    this.ivLockTop = ivLockTop;
    this.ivRightStar = ivRightStar;
    this.ivStageIcon = ivStageIcon;
    this.ivStars = ivStars;
    this.tvAction = tvAction;
    this.tvStageName = tvStageName;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelSelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root
    // element's layout_ attributes are dropped until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelSelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, while attaching is done by
    // hand so bind always receives the inflated root, not the parent; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_level_selection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelSelectionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field-name order, so if iv_lock and tv_action are both missing the message
    // names iv_lock; a view found under the right id but of another type throws ClassCastException
    // instead.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_center_star;
      ImageView ivCenterStar = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterStar == null) {
        break missingId;
      }

      id = R.id.iv_left_star;
      ImageView ivLeftStar = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftStar == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_lock_top;
      ImageView ivLockTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLockTop == null) {
        break missingId;
      }

      id = R.id.iv_right_star;
      ImageView ivRightStar = ViewBindings.findChildViewById(rootView, id);
      if (ivRightStar == null) {
        break missingId;
      }

      id = R.id.iv_stage_icon;
      ImageView ivStageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStageIcon == null) {
        break missingId;
      }

      id = R.id.iv_stars;
      ImageView ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_stage_name;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ItemLevelSelectionCardBinding((FrameLayout) rootView, clTop, ivCenterStar,
          ivLeftStar, ivLock, ivLockTop, ivRightStar, ivStageIcon, ivStars, tvAction, tvStageName,
          tvStudyCount);
    }
    // Reached only through a break, with id holding the last id looked up; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
