/*
 * Binds the course video screen's layout and holds its views. bind looks up each child by id and,
 * for the included back-top layout, delegates to LayoutBackTopBinding.bind, storing that nested
 * binding rather than the include's view. The private constructor receives only values that have
 * already been found, so every public field is set. A missing view makes bind throw with that
 * view's resource name. The root must be a ConstraintLayout.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CoursePlayInfoTop;
import com.alraren.ruizhidian.view.VideoPlayerLayout;
import com.alraren.ruizhidian.view.aipartner.AiPartnerBubbleView;
import com.alraren.ruizhidian.view.aipartner.AiPartnerChatView;

public final class ActivityCourseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursePlayInfoTop coursePlayInfo;

  /**
   * Holds a nested binding, not a View; the include's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutBackTopBinding includeBackTop;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final RecyclerView rvCourseData;

  /**
   * Typed ImageView despite its prefix, so the view at R.id.tv_shouqi must be an ImageView or the
   * assignment in bind fails.
   */
  @NonNull
  public final ImageView tvShouqi;

  @NonNull
  public final VideoPlayerLayout videoPlayerView;

  @NonNull
  public final AiPartnerBubbleView viewAiBubble;

  @NonNull
  public final AiPartnerChatView viewAiChat;

  @NonNull
  public final View viewDialogBg;

  /**
   * Only bind calls this, once all ten values are known to be present.
   */
  private ActivityCourseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursePlayInfoTop coursePlayInfo, @NonNull LayoutBackTopBinding includeBackTop,
      @NonNull ImageView ivBuyNow, @NonNull NestedScrollView nsvParent,
      @NonNull RecyclerView rvCourseData, @NonNull ImageView tvShouqi,
      @NonNull VideoPlayerLayout videoPlayerView, @NonNull AiPartnerBubbleView viewAiBubble,
      @NonNull AiPartnerChatView viewAiChat, @NonNull View viewDialogBg) {
    this.rootView = rootView;
    this.coursePlayInfo = coursePlayInfo;
    this.includeBackTop = includeBackTop;
    this.ivBuyNow = ivBuyNow;
    this.nsvParent = nsvParent;
    this.rvCourseData = rvCourseData;
    this.tvShouqi = tvShouqi;
    this.videoPlayerView = videoPlayerView;
    this.viewAiBubble = viewAiBubble;
    this.viewAiChat = viewAiChat;
    this.viewDialogBg = viewDialogBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent LayoutParams are created for the root.
   */
  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which then receives the root through
   * addView.
   */
  @NonNull
  public static ActivityCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, and bind relies on that.
    View root = inflater.inflate(R.layout.activity_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in field order and stops at the first null, leaving id set to that view's
   * resource id for the error below.
   */
  @NonNull
  public static ActivityCourseVideoBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.course_play_info;
      CoursePlayInfoTop coursePlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (coursePlayInfo == null) {
        break missingId;
      }

      id = R.id.include_back_top;
      // Found as a plain View first, so only its presence is checked here; its type and children
      // are checked by the nested bind.
      View includeBackTop = ViewBindings.findChildViewById(rootView, id);
      if (includeBackTop == null) {
        break missingId;
      }
      // This call can throw for views missing inside the included layout. The outer missingId
      // handling does not cover that case, because the nested bind reports its own missing ids
      // before the outer lookups continue.
      LayoutBackTopBinding binding_includeBackTop = LayoutBackTopBinding.bind(includeBackTop);

      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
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

      id = R.id.tv_shouqi;
      ImageView tvShouqi = ViewBindings.findChildViewById(rootView, id);
      if (tvShouqi == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerLayout videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.view_ai_bubble;
      AiPartnerBubbleView viewAiBubble = ViewBindings.findChildViewById(rootView, id);
      if (viewAiBubble == null) {
        break missingId;
      }

      id = R.id.view_ai_chat;
      AiPartnerChatView viewAiChat = ViewBindings.findChildViewById(rootView, id);
      if (viewAiChat == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg;
      View viewDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCourseVideoBinding((ConstraintLayout) rootView, coursePlayInfo,
          binding_includeBackTop, ivBuyNow, nsvParent, rvCourseData, tvShouqi, videoPlayerView,
          viewAiBubble, viewAiChat, viewDialogBg);
    }
    // Reached only when a lookup in the block above found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
