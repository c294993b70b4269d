/*
 * Wraps an inflated layout_cr_record view tree and exposes its root ConstraintLayout plus twelve
 * child views as final fields, so callers can reach the recording icons, countdown and reply texts
 * and the AvatarProgressView without repeated id lookups. Either inflate overload reads the layout
 * and hands the new root to bind. bind finds every child by id and calls the private constructor
 * only once all twelve are found. Callers holding an already inflated tree can call bind directly.
 * An instance keeps no other state, and its references are final for its whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.chinesereading.AvatarProgressView;

public final class LayoutCrRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout thinkReplyLayout;

  @NonNull
  public final Group recordingGroup;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView jingyinIcon;

  @NonNull
  public final ImageView recordCancelIcon;

  @NonNull
  public final ImageView recordCompleteIcon;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView thinkReplyIcon;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView thinkReplyText;

  /**
   * Typed as the app's AvatarProgressView, so the view carrying view_progress must be of that
   * type, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AvatarProgressView progressView;

  private LayoutCrRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clThinkReply, @NonNull Group groupRecording,
      @NonNull ImageView ivHistory, @NonNull ImageView ivJingyin, @NonNull ImageView ivRecordCancel,
      @NonNull ImageView ivRecordComplete, @NonNull ImageView ivRecording,
      @NonNull ImageView ivStart, @NonNull ImageView ivThinkReply, @NonNull TextView tvCountdown,
      @NonNull TextView tvThinkReply, @NonNull AvatarProgressView viewProgress) {
    this.rootView = rootView;
    this.thinkReplyLayout = clThinkReply;
    this.recordingGroup = groupRecording;
    this.historyIcon = ivHistory;
    this.jingyinIcon = ivJingyin;
    this.recordCancelIcon = ivRecordCancel;
    this.recordCompleteIcon = ivRecordComplete;
    this.recordingIcon = ivRecording;
    this.startIcon = ivStart;
    this.thinkReplyIcon = ivThinkReply;
    this.countdownText = tvCountdown;
    this.thinkReplyText = tvThinkReply;
    this.progressView = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params, and attaching is done separately so that bind receives the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_cr_record, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final cast throws ClassCastException
   * otherwise. Each id is searched among the root's descendants with
   * ViewBindings.findChildViewById, which returns null when the id is absent.
   */
  @NonNull
  public static LayoutCrRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still naming the view that was not found. Lookups run in a fixed order: if
    // both iv_history and tv_countdown are absent, iv_history is the one reported.
    missingId: {
      id = R.id.cl_think_reply;
      ConstraintLayout clThinkReply = ViewBindings.findChildViewById(rootView, id);
      if (clThinkReply == null) {
        break missingId;
      }

      id = R.id.group_recording;
      Group groupRecording = ViewBindings.findChildViewById(rootView, id);
      if (groupRecording == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_jingyin;
      ImageView ivJingyin = ViewBindings.findChildViewById(rootView, id);
      if (ivJingyin == null) {
        break missingId;
      }

      id = R.id.iv_record_cancel;
      ImageView ivRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordCancel == null) {
        break missingId;
      }

      id = R.id.iv_record_complete;
      ImageView ivRecordComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordComplete == null) {
        break missingId;
      }

      id = R.id.iv_recording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_think_reply;
      ImageView ivThinkReply = ViewBindings.findChildViewById(rootView, id);
      if (ivThinkReply == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_think_reply;
      TextView tvThinkReply = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkReply == null) {
        break missingId;
      }

      id = R.id.view_progress;
      AvatarProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new LayoutCrRecordBinding((ConstraintLayout) rootView, clThinkReply, groupRecording,
          ivHistory, ivJingyin, ivRecordCancel, ivRecordComplete, ivRecording, ivStart,
          ivThinkReply, tvCountdown, tvThinkReply, viewProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing iv_start
    // yields a message ending in id/iv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
