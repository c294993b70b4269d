/*
 * Binds the activity_course_audio_play layout: sixteen views, several of them app-specific
 * widgets, plus an included layout wrapped in its own LayoutBackTopBinding, all under a
 * ConstraintLayout root. The inflate methods create the view tree and hand it to bind, which looks
 * up the views in a fixed order, binds the included layout as soon as it is found, and calls the
 * constructor only after every lookup succeeds. The constructor's parameters follow the ids'
 * order, and several are renamed on the way into fields, so bind's argument list must track the
 * constructor, not the field list.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CoursePlayInfoTop;
import com.alraren.ruizhidian.view.CustomTextSliderMergeSeekBar;
import com.alraren.ruizhidian.view.aipartner.AiPartnerChatView;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityCourseAudioPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiPartnerChatView aiChatView;

  @NonNull
  public final ImageView audioForwardIcon;

  @NonNull
  public final ImageView audioRewindIcon;

  @NonNull
  public final ImageView buyNowIcon;

  @NonNull
  public final CoursePlayInfoTop coursePlayInfo;

  @NonNull
  public final RCImageView coursePicture;

  @NonNull
  public final LayoutBackTopBinding includeBackTop;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView preIcon;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final NumTextView speedText;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final RecyclerView rvCourseData;

  @NonNull
  public final CustomTextSliderMergeSeekBar sbProgress;

  /**
   * Typed ImageView; bind assigns the lookup to this type, so the layout must declare an image
   * view under tv_shouqi.
   */
  @NonNull
  public final ImageView tvShouqi;

  @NonNull
  public final TextView tvTryLearnTips;

  /**
   * Parameters run in id order (cl_top first, view_ai_chat last), unlike the fields above, and
   * several are stored under other names, for example ivSpeed into speedText and viewAiChat into
   * aiChatView.
   */
  private ActivityCourseAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull CoursePlayInfoTop coursePlayInfo,
      @NonNull LayoutBackTopBinding includeBackTop, @NonNull ImageView ivAudioForward,
      @NonNull ImageView ivAudioRewind, @NonNull ImageView ivBuyNow,
      @NonNull RCImageView ivCoursePicture, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPre,
      @NonNull NumTextView ivSpeed, @NonNull NestedScrollView nsvParent,
      @NonNull RecyclerView rvCourseData, @NonNull CustomTextSliderMergeSeekBar sbProgress,
      @NonNull ImageView tvShouqi, @NonNull TextView tvTryLearnTips,
      @NonNull AiPartnerChatView viewAiChat) {
    this.rootView = rootView;
    this.aiChatView = viewAiChat;
    this.audioForwardIcon = ivAudioForward;
    this.audioRewindIcon = ivAudioRewind;
    this.buyNowIcon = ivBuyNow;
    this.coursePlayInfo = coursePlayInfo;
    this.coursePicture = ivCoursePicture;
    this.includeBackTop = includeBackTop;
    this.nextIcon = ivNext;
    this.playIcon = ivPlay;
    this.preIcon = ivPre;
    this.clTop = clTop;
    this.speedText = ivSpeed;
    this.nsvParent = nsvParent;
    this.rvCourseData = rvCourseData;
    this.sbProgress = sbProgress;
    this.tvShouqi = tvShouqi;
    this.tvTryLearnTips = tvTryLearnTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, so bind always receives the layout
    // root; attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_course_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseAudioPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup jumps past the return to the throw, leaving id at that view; the chain
    // stops at the first gap, so later ids are not checked.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.course_play_info;
      CoursePlayInfoTop coursePlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayInfo == null) {
        break missingId;
      }

      id = R.id.include_back_top;
      // Fetched as a plain View and then handed to LayoutBackTopBinding.bind, which builds the
      // nested binding from it; the null check comes first so that call never receives null.
      View includeBackTop = ViewBindings.findChildViewById(rootView, id);
      if (includeBackTop == null) {
        break missingId;
      }
      // Anything this call throws propagates out of this bind before the remaining ids are
      // checked.
      LayoutBackTopBinding binding_includeBackTop = LayoutBackTopBinding.bind(includeBackTop);

      id = R.id.iv_audio_forward;
      ImageView audioForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioForwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_audio_rewind;
      ImageView audioRewindIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioRewindIcon == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView buyNowIcon = ViewBindings.findChildViewById(rootView, id);
      if (buyNowIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_picture;
      RCImageView coursePicture = ViewBindings.findChildViewById(rootView, id);
      if (coursePicture == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView preIcon = ViewBindings.findChildViewById(rootView, id);
      if (preIcon == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      // NumTextView under iv_speed: the assigned type, not the id, decides the cast, so changing
      // the widget in the layout means changing this line and the field.
      NumTextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.nsv_parent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.rv_course_data;
      RecyclerView rvCourseData = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseData == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      CustomTextSliderMergeSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_shouqi;
      ImageView tvShouqi = ViewBindings.findChildViewById(rootView, id);
      if (tvShouqi == null) {
        break missingId;
      }

      id = R.id.tv_try_learn_tips;
      TextView tvTryLearnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTryLearnTips == null) {
        break missingId;
      }

      id = R.id.view_ai_chat;
      AiPartnerChatView aiChatView = ViewBindings.findChildViewById(rootView, id);
      if (aiChatView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two of the same type, such as nextIcon
      // and preIcon, would still compile but bind the wrong views.
      return new ActivityCourseAudioPlayBinding((ConstraintLayout) rootView, clTop,
          coursePlayInfo, binding_includeBackTop, audioForwardIcon, audioRewindIcon, buyNowIcon,
          coursePicture, nextIcon, playIcon, preIcon, speedText, nsvParent, rvCourseData,
          sbProgress, tvShouqi, tvTryLearnTips, aiChatView);
    }
    // With every view present except view_ai_chat, for instance, id still holds R.id.view_ai_chat
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
