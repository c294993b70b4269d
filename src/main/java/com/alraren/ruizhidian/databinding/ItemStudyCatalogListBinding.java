/*
 * Holds direct references to the root and sixteen child views of one study-catalog list item, so
 * callers read them as fields instead of looking each one up by id. Either inflate overload builds
 * item_study_catalog_list and passes its root to bind. bind finds each required child in a fixed
 * order and hands all of them to the private constructor. A missing child aborts the whole binding
 * with an exception naming that id. Once built, the object's references never change, since every
 * field is final and set once.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.DownloadStateLayout;
import com.alraren.ruizhidian.view.LiveStatusLayout;

public final class ItemStudyCatalogListBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts the view it is given
   * to ConstraintLayout, so a root of any other type fails with a ClassCastException before this
   * field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadStateLayout downloadStateLayout;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final ImageView ivAudioPlayingIcon;

  @NonNull
  public final ImageView ivCourseHasstudyItem;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LiveStatusLayout llLiveStatus;

  @NonNull
  public final TextView qaGoFight;

  @NonNull
  public final RelativeLayout qaItemLayout;

  @NonNull
  public final TextView qaQuestionNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLastView;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * that it was found and is non-null.
   */
  private ItemStudyCatalogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadStateLayout downloadStateLayout, @NonNull FrameLayout flState,
      @NonNull FrameLayout flTag, @NonNull ImageView ivAudioPlayingIcon,
      @NonNull ImageView ivCourseHasstudyItem, @NonNull ImageView ivLogo,
      @NonNull LiveStatusLayout llLiveStatus, @NonNull TextView qaGoFight,
      @NonNull RelativeLayout qaItemLayout, @NonNull TextView qaQuestionNum,
      @NonNull TextView tvDate, @NonNull TextView tvLastView, @NonNull TextView tvOffline,
      @NonNull TextView tvQaTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downloadStateLayout = downloadStateLayout;
    this.flState = flState;
    this.flTag = flTag;
    this.ivAudioPlayingIcon = ivAudioPlayingIcon;
    this.ivCourseHasstudyItem = ivCourseHasstudyItem;
    this.ivLogo = ivLogo;
    this.llLiveStatus = llLiveStatus;
    this.qaGoFight = qaGoFight;
    this.qaItemLayout = qaItemLayout;
    this.qaQuestionNum = qaQuestionNum;
    this.tvDate = tvDate;
    this.tvLastView = tvLastView;
    this.tvOffline = tvOffline;
    this.tvQaTitle = tvQaTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view that was passed to bind, narrowed to ConstraintLayout; this is the view a
   * caller adds to a container or hands to a list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ItemStudyCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ItemStudyCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root rather than the
    // parent, which it would return if it attached the view itself. Passing parent still lets it
    // derive layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_study_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the sixteen required children in the order of the lookups below and returns a binding
   * only if all are present. The first absent child stops the search, so when several are missing
   * only the earliest in this order is reported.
   */
  @NonNull
  public static ItemStudyCatalogListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it still holds the id that failed. For
    // example, if tv_date is absent, id equals R.id.tv_date when control leaves the block.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path; a
    // successful pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.download_state_layout;
      DownloadStateLayout downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }

      id = R.id.fl_state;
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_audio_playing_icon;
      ImageView ivAudioPlayingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_hasstudy_item;
      ImageView ivCourseHasstudyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseHasstudyItem == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_live_status;
      LiveStatusLayout llLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.qa_go_fight;
      TextView qaGoFight = ViewBindings.findChildViewById(rootView, id);
      if (qaGoFight == null) {
        break missingId;
      }

      id = R.id.qa_item_layout;
      RelativeLayout qaItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaItemLayout == null) {
        break missingId;
      }

      id = R.id.qa_question_num;
      TextView qaQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (qaQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_last_view;
      TextView tvLastView = ViewBindings.findChildViewById(rootView, id);
      if (tvLastView == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView comes only after all children are found, so a wrongly typed root
      // whose children are all present throws ClassCastException rather than the missing-view
      // error.
      return new ItemStudyCatalogListBinding((ConstraintLayout) rootView, downloadStateLayout,
          flState, flTag, ivAudioPlayingIcon, ivCourseHasstudyItem, ivLogo, llLiveStatus, qaGoFight,
          qaItemLayout, qaQuestionNum, tvDate, tvLastView, tvOffline, tvQaTitle, tvTime, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that drops any of these ids fails here at bind time, rather than later when
    // the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
