/*
 * Binds the activity_ai_math layout by holding its ConstraintLayout root and seventeen required
 * children as typed public fields. inflate builds the view tree and hands its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind checks each id in a fixed order. It
 * then either builds the holder through the private constructor or throws naming the first id it
 * could not find, so no instance exists with a null field. The left-ready area is exposed as a
 * nested binding rather than as a bare view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.math.widget.AiMathAvatarGroupView;
import com.alraren.ruizhidian.math.widget.AiMathProblemCardView;
import com.alraren.ruizhidian.math.widget.AiMathProgressStarsView;
import com.alraren.ruizhidian.math.widget.AiMathRightPanelView;
import com.alraren.ruizhidian.math.widget.AiMathStageStatusView;
import com.alraren.ruizhidian.math.widget.AiMathStudentStatusLayout;
import com.alraren.ruizhidian.math.widget.AiMathStudyReportPreviewView;

public final class ActivityAiMathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiMathAvatarGroupView avatarGroupView;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final FrameLayout flLeftContainer;

  @NonNull
  public final AiMathRightPanelView flRightContainer;

  @NonNull
  public final View flRightContainerBackground;

  @NonNull
  public final View flRightPlaceHolder;

  /**
   * The custom view type is used directly here, so this field is the view itself and gets no
   * nested binding.
   */
  @NonNull
  public final AiMathStudyReportPreviewView includeLeftLearning;

  /**
   * Unlike its neighbours, this field is a binding object built from the included layout's root,
   * so views inside the include are reached through this object's own fields.
   */
  @NonNull
  public final IncludeAiMathLeftReadyBinding includeLeftReady;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClassroomBg;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ConstraintLayout llTopCenter;

  @NonNull
  public final AiMathProblemCardView problemCardView;

  @NonNull
  public final AiMathProgressStarsView progressStarsView;

  @NonNull
  public final AiMathStageStatusView stageStatusView;

  @NonNull
  public final AiMathStudentStatusLayout studentStatusLayout;

  /**
   * Private so that bind is the only path that creates an instance, which is what guarantees every
   * argument was checked for null first.
   */
  private ActivityAiMathBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiMathAvatarGroupView avatarGroupView, @NonNull ConstraintLayout clMainContent,
      @NonNull ConstraintLayout clTopBar, @NonNull FrameLayout flLeftContainer,
      @NonNull AiMathRightPanelView flRightContainer, @NonNull View flRightContainerBackground,
      @NonNull View flRightPlaceHolder, @NonNull AiMathStudyReportPreviewView includeLeftLearning,
      @NonNull IncludeAiMathLeftReadyBinding includeLeftReady, @NonNull ImageView ivBack,
      @NonNull ImageView ivClassroomBg, @NonNull ImageView ivSettings,
      @NonNull ConstraintLayout llTopCenter, @NonNull AiMathProblemCardView problemCardView,
      @NonNull AiMathProgressStarsView progressStarsView,
      @NonNull AiMathStageStatusView stageStatusView,
      @NonNull AiMathStudentStatusLayout studentStatusLayout) {
    this.rootView = rootView;
    this.avatarGroupView = avatarGroupView;
    this.clMainContent = clMainContent;
    this.clTopBar = clTopBar;
    this.flLeftContainer = flLeftContainer;
    this.flRightContainer = flRightContainer;
    this.flRightContainerBackground = flRightContainerBackground;
    this.flRightPlaceHolder = flRightPlaceHolder;
    this.includeLeftLearning = includeLeftLearning;
    this.includeLeftReady = includeLeftReady;
    this.ivBack = ivBack;
    this.ivClassroomBg = ivClassroomBg;
    this.ivSettings = ivSettings;
    this.llTopCenter = llTopCenter;
    this.problemCardView = problemCardView;
    this.progressStarsView = progressStarsView;
    this.stageStatusView = stageStatusView;
    this.studentStatusLayout = studentStatusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is false
    // so the inflater returns the layout's own root; with true it would return the parent and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.activity_ai_math, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is then called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMathBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The success path returns from inside this block, so it can only be left by a break, and the
    // code after it is therefore the failure path alone.
    missingId: {
      // Lookups run in field-declaration order and stop at the first absent view: with iv_back and
      // iv_settings both missing, the message names iv_back and iv_settings is never searched for.
      id = R.id.avatar_group_view;
      // ViewBindings.findChildViewById searches the views beneath rootView, and the result is cast
      // to the declared type on assignment, so a view with this id but an incompatible class
      // throws ClassCastException instead of counting as missing.
      AiMathAvatarGroupView avatarGroupView = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroupView == null) {
        break missingId;
      }

      id = R.id.cl_main_content;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.fl_left_container;
      FrameLayout flLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLeftContainer == null) {
        break missingId;
      }

      id = R.id.fl_right_container;
      AiMathRightPanelView flRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRightContainer == null) {
        break missingId;
      }

      id = R.id.fl_right_container_background;
      View flRightContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (flRightContainerBackground == null) {
        break missingId;
      }

      id = R.id.fl_right_place_holder;
      View flRightPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (flRightPlaceHolder == null) {
        break missingId;
      }

      id = R.id.include_left_learning;
      AiMathStudyReportPreviewView includeLeftLearning = ViewBindings.findChildViewById(rootView, id);
      if (includeLeftLearning == null) {
        break missingId;
      }

      id = R.id.include_left_ready;
      // Looked up only as a plain View, because what is needed is the included layout's root to
      // bind further.
      View includeLeftReady = ViewBindings.findChildViewById(rootView, id);
      if (includeLeftReady == null) {
        break missingId;
      }
      // Wraps the included root in its own binding before the remaining lookups run; the
      // constructor receives this result, not the raw view.
      IncludeAiMathLeftReadyBinding binding_includeLeftReady = IncludeAiMathLeftReadyBinding.bind(includeLeftReady);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_classroom_bg;
      ImageView ivClassroomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClassroomBg == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ll_top_center;
      ConstraintLayout llTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTopCenter == null) {
        break missingId;
      }

      id = R.id.problem_card_view;
      AiMathProblemCardView problemCardView = ViewBindings.findChildViewById(rootView, id);
      if (problemCardView == null) {
        break missingId;
      }

      id = R.id.progress_stars_view;
      AiMathProgressStarsView progressStarsView = ViewBindings.findChildViewById(rootView, id);
      if (progressStarsView == null) {
        break missingId;
      }

      id = R.id.stage_status_view;
      AiMathStageStatusView stageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (stageStatusView == null) {
        break missingId;
      }

      id = R.id.student_status_layout;
      AiMathStudentStatusLayout studentStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentStatusLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the unchecked cast requires the layout's
      // outermost view to be a ConstraintLayout, and any other root class throws
      // ClassCastException here.
      return new ActivityAiMathBinding((ConstraintLayout) rootView, avatarGroupView, clMainContent,
          clTopBar, flLeftContainer, flRightContainer, flRightContainerBackground,
          flRightPlaceHolder, includeLeftLearning, binding_includeLeftReady, ivBack, ivClassroomBg,
          ivSettings, llTopCenter, problemCardView, progressStarsView, stageStatusView,
          studentStatusLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, for example
    // one ending in id/student_status_layout, so the message points at the layout entry rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
