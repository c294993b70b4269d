/*
 * Binds the video player's control overlay, whose root is a ConstraintLayout, to twenty-nine typed
 * child views. These include paired large and small controls, back, next and previous buttons,
 * screen lock and mode toggles, speed views, two custom seek bars, a countdown layout and several
 * text entries. inflate creates the layout without attaching it, optionally adds it to a parent,
 * and hands the new root to bind. bind looks up every id in the order the fields are declared,
 * stops at the first one that is absent and throws with its resource name. A binding is therefore
 * only built when all twenty-nine views are present.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.alraren.ruizhidian.view.TimingStateLayout;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class LayoutVideoControlBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both nested ConstraintLayouts are found by id beneath the root, so they are distinct objects
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clLargeVideoControlLayout;

  @NonNull
  public final ConstraintLayout clVideoControlLayout;

  /**
   * The only FrameLayout here; bind requires the view at fl_answer_subject to be that type.
   */
  @NonNull
  public final FrameLayout flAnswerSubject;

  /**
   * Ten ImageView fields follow; each is resolved by its own id, and none may be missing.
   */
  @NonNull
  public final ImageView ivControlBack;

  @NonNull
  public final ImageView ivLargeAudioIcon;

  @NonNull
  public final ImageView ivLargePlayerState;

  @NonNull
  public final ImageView ivNextPlayer;

  @NonNull
  public final ImageView ivNextPlayerSmall;

  @NonNull
  public final ImageView ivPlayerState;

  @NonNull
  public final ImageView ivPrePlayerSmall;

  @NonNull
  public final ImageView ivScreenLock;

  @NonNull
  public final ImageView ivScreenMode;

  @NonNull
  public final ImageView ivSmallAudioIcon;

  /**
   * Typed as NumTextView rather than ImageView, so the view with id iv_speed must be a NumTextView
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumTextView ivSpeed;

  /**
   * Three LinearLayout containers; the two share containers are separate views, each looked up by
   * its own id.
   */
  @NonNull
  public final LinearLayout llLargeShare;

  @NonNull
  public final LinearLayout llSmallShare;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * sbLargeProgress and sbProgress share the CustomTextSliderMergeSeekBar type but are independent
   * views with separate ids.
   */
  @NonNull
  public final CustomTextSliderMergeSeekBar sbLargeProgress;

  @NonNull
  public final CustomTextSliderMergeSeekBar sbProgress;

  /**
   * Held only as a reference; its countdown behaviour lives in TimingStateLayout itself.
   */
  @NonNull
  public final TimingStateLayout tslCountDownLayout;

  @NonNull
  public final TextView tvAnswerSubject;

  @NonNull
  public final TextView tvCourseCatalogue;

  @NonNull
  public final TextView tvLargeTryLearnTips;

  @NonNull
  public final TextView tvLearningMaterials;

  @NonNull
  public final TextView tvOuterCourse;

  @NonNull
  public final TextView tvSmallTryLearnTips;

  /**
   * A TextView separate from ivSpeed; both speed views must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private LayoutVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLargeVideoControlLayout,
      @NonNull ConstraintLayout clVideoControlLayout, @NonNull FrameLayout flAnswerSubject,
      @NonNull ImageView ivControlBack, @NonNull ImageView ivLargeAudioIcon,
      @NonNull ImageView ivLargePlayerState, @NonNull ImageView ivNextPlayer,
      @NonNull ImageView ivNextPlayerSmall, @NonNull ImageView ivPlayerState,
      @NonNull ImageView ivPrePlayerSmall, @NonNull ImageView ivScreenLock,
      @NonNull ImageView ivScreenMode, @NonNull ImageView ivSmallAudioIcon,
      @NonNull NumTextView ivSpeed, @NonNull LinearLayout llLargeShare,
      @NonNull LinearLayout llSmallShare, @NonNull LinearLayout llTitleLayout,
      @NonNull CustomTextSliderMergeSeekBar sbLargeProgress,
      @NonNull CustomTextSliderMergeSeekBar sbProgress,
      @NonNull TimingStateLayout tslCountDownLayout, @NonNull TextView tvAnswerSubject,
      @NonNull TextView tvCourseCatalogue, @NonNull TextView tvLargeTryLearnTips,
      @NonNull TextView tvLearningMaterials, @NonNull TextView tvOuterCourse,
      @NonNull TextView tvSmallTryLearnTips, @NonNull TextView tvSpeed, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLargeVideoControlLayout = clLargeVideoControlLayout;
    this.clVideoControlLayout = clVideoControlLayout;
    this.flAnswerSubject = flAnswerSubject;
    this.ivControlBack = ivControlBack;
    this.ivLargeAudioIcon = ivLargeAudioIcon;
    this.ivLargePlayerState = ivLargePlayerState;
    this.ivNextPlayer = ivNextPlayer;
    this.ivNextPlayerSmall = ivNextPlayerSmall;
    this.ivPlayerState = ivPlayerState;
    this.ivPrePlayerSmall = ivPrePlayerSmall;
    this.ivScreenLock = ivScreenLock;
    this.ivScreenMode = ivScreenMode;
    this.ivSmallAudioIcon = ivSmallAudioIcon;
    this.ivSpeed = ivSpeed;
    this.llLargeShare = llLargeShare;
    this.llSmallShare = llSmallShare;
    this.llTitleLayout = llTitleLayout;
    this.sbLargeProgress = sbLargeProgress;
    this.sbProgress = sbProgress;
    this.tslCountDownLayout = tslCountDownLayout;
    this.tvAnswerSubject = tvAnswerSubject;
    this.tvCourseCatalogue = tvCourseCatalogue;
    this.tvLargeTryLearnTips = tvLargeTryLearnTips;
    this.tvLearningMaterials = tvLearningMaterials;
    this.tvOuterCourse = tvOuterCourse;
    this.tvSmallTryLearnTips = tvSmallTryLearnTips;
    this.tvSpeed = tvSpeed;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared with the ConstraintLayout return type so callers get the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_video_control, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is passed to bind, so it becomes the binding's root whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControlBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup; after an early break it identifies the first
    // absent view.
    int id;
    // The labeled block lets any null result jump straight to the error path below, skipping the
    // rest of the twenty-nine lookups.
    missingId: {
      // Lookups run in field order, so if both cl_large_video_control_layout and tv_title are
      // missing, only the first is reported.
      id = R.id.cl_large_video_control_layout;
      ConstraintLayout clLargeVideoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLargeVideoControlLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_control_layout;
      ConstraintLayout clVideoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVideoControlLayout == null) {
        break missingId;
      }

      id = R.id.fl_answer_subject;
      FrameLayout flAnswerSubject = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerSubject == null) {
        break missingId;
      }

      id = R.id.iv_control_back;
      ImageView ivControlBack = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBack == null) {
        break missingId;
      }

      id = R.id.iv_large_audio_icon;
      ImageView ivLargeAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_large_player_state;
      ImageView ivLargePlayerState = ViewBindings.findChildViewById(rootView, id);
      if (ivLargePlayerState == null) {
        break missingId;
      }

      id = R.id.iv_next_player;
      ImageView ivNextPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPlayer == null) {
        break missingId;
      }

      id = R.id.iv_next_player_small;
      ImageView ivNextPlayerSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPlayerSmall == null) {
        break missingId;
      }

      id = R.id.iv_player_state;
      ImageView ivPlayerState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerState == null) {
        break missingId;
      }

      id = R.id.iv_pre_player_small;
      ImageView ivPrePlayerSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPrePlayerSmall == null) {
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

      id = R.id.iv_small_audio_icon;
      ImageView ivSmallAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      // The generic lookup returns whatever view carries this id, and assigning it to NumTextView
      // checks the type at this point.
      NumTextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_large_share;
      LinearLayout llLargeShare = ViewBindings.findChildViewById(rootView, id);
      if (llLargeShare == null) {
        break missingId;
      }

      id = R.id.ll_small_share;
      LinearLayout llSmallShare = ViewBindings.findChildViewById(rootView, id);
      if (llSmallShare == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.sb_large_progress;
      CustomTextSliderMergeSeekBar sbLargeProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbLargeProgress == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      CustomTextSliderMergeSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tsl_count_down_layout;
      // A missing countdown layout fails the whole binding, like every other view here.
      TimingStateLayout tslCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (tslCountDownLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer_subject;
      TextView tvAnswerSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSubject == null) {
        break missingId;
      }

      id = R.id.tv_course_catalogue;
      TextView tvCourseCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_large_try_learn_tips;
      TextView tvLargeTryLearnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeTryLearnTips == null) {
        break missingId;
      }

      id = R.id.tv_learning_materials;
      TextView tvLearningMaterials = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningMaterials == null) {
        break missingId;
      }

      id = R.id.tv_outer_course;
      TextView tvOuterCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOuterCourse == null) {
        break missingId;
      }

      id = R.id.tv_small_try_learn_tips;
      TextView tvSmallTryLearnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTryLearnTips == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The last of the twenty-nine lookups; passing it means every field can be set.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException instead of the missing-id error.
      return new LayoutVideoControlBinding((ConstraintLayout) rootView, clLargeVideoControlLayout,
          clVideoControlLayout, flAnswerSubject, ivControlBack, ivLargeAudioIcon,
          ivLargePlayerState, ivNextPlayer, ivNextPlayerSmall, ivPlayerState, ivPrePlayerSmall,
          ivScreenLock, ivScreenMode, ivSmallAudioIcon, ivSpeed, llLargeShare, llSmallShare,
          llTitleLayout, sbLargeProgress, sbProgress, tslCountDownLayout, tvAnswerSubject,
          tvCourseCatalogue, tvLargeTryLearnTips, tvLearningMaterials, tvOuterCourse,
          tvSmallTryLearnTips, tvSpeed, tvTips, tvTitle);
    }
    // getResourceName converts the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException at bind time instead of null fields used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
