/*
 * Binds the views of the activity_cr_detail layout to typed fields, so callers reach each child
 * without doing their own lookups. Control flows from either inflate overload, which builds the
 * view tree from the layout resource, into bind. bind finds every expected child by id and passes
 * them all to the private constructor. bind can also be used on its own, on a view tree inflated
 * elsewhere. The finished object holds only final references, so it reflects the tree it was bound
 * to and never searches that tree again.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.chinesereading.CRClassView;
import com.alraren.ruizhidian.chinesereading.CRHistoryRecordView;
import com.alraren.ruizhidian.chinesereading.CRPrepareView;
import com.alraren.ruizhidian.chinesereading.CRRecordView;
import com.alraren.ruizhidian.chinesereading.CRSupervisorCommentView;
import com.alraren.ruizhidian.view.MaxSizeFrameLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

/**
 * Each public field is set once in the constructor and is non-null, because bind refuses to build
 * an instance when any lookup fails.
 */
public final class ActivityCrDetailBinding implements ViewBinding {
  /**
   * Holds the same object as clMain; it stays private and is exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxSizeFrameLayout chatStudent;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A ConstraintLayout Group applies its visibility changes to every view it references in the
   * layout, so changing this one view affects several at once.
   */
  @NonNull
  public final Group groupTitle;

  @NonNull
  public final Guideline guidelineDesk;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBarrier;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgBoard;

  @NonNull
  public final ImageView ivBgBoard02;

  @NonNull
  public final ImageView ivDesk;

  @NonNull
  public final ImageView ivHenggang;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivReadCard;

  @NonNull
  public final ImageView ivTalkCard;

  @NonNull
  public final RoundTextView rtvBalance;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvBarrier;

  @NonNull
  public final TextView tvChatStudent;

  @NonNull
  public final TextView tvTitleCr;

  @NonNull
  public final View view08;

  @NonNull
  public final CRClassView viewClass;

  @NonNull
  public final CRSupervisorCommentView viewComment;

  @NonNull
  public final CRHistoryRecordView viewHistory;

  @NonNull
  public final CRPrepareView viewPrepare;

  @NonNull
  public final CRRecordView viewRecord;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCrDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxSizeFrameLayout chatStudent, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTitle, @NonNull Group groupTitle,
      @NonNull Guideline guidelineDesk, @NonNull ImageView ivBack, @NonNull ImageView ivBarrier,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgBoard, @NonNull ImageView ivBgBoard02,
      @NonNull ImageView ivDesk, @NonNull ImageView ivHenggang, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivReadCard, @NonNull ImageView ivTalkCard,
      @NonNull RoundTextView rtvBalance, @NonNull TextView tvAiTip, @NonNull TextView tvBarrier,
      @NonNull TextView tvChatStudent, @NonNull TextView tvTitleCr, @NonNull View view08,
      @NonNull CRClassView viewClass, @NonNull CRSupervisorCommentView viewComment,
      @NonNull CRHistoryRecordView viewHistory, @NonNull CRPrepareView viewPrepare,
      @NonNull CRRecordView viewRecord) {
    this.rootView = rootView;
    this.chatStudent = chatStudent;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.groupTitle = groupTitle;
    this.guidelineDesk = guidelineDesk;
    this.ivBack = ivBack;
    this.ivBarrier = ivBarrier;
    this.ivBg = ivBg;
    this.ivBgBoard = ivBgBoard;
    this.ivBgBoard02 = ivBgBoard02;
    this.ivDesk = ivDesk;
    this.ivHenggang = ivHenggang;
    this.ivQuestion = ivQuestion;
    this.ivReadCard = ivReadCard;
    this.ivTalkCard = ivTalkCard;
    this.rtvBalance = rtvBalance;
    this.tvAiTip = tvAiTip;
    this.tvBarrier = tvBarrier;
    this.tvChatStudent = tvChatStudent;
    this.tvTitleCr = tvTitleCr;
    this.view08 = view08;
    this.viewClass = viewClass;
    this.viewComment = viewComment;
    this.viewHistory = viewHistory;
    this.viewPrepare = viewPrepare;
    this.viewRecord = viewRecord;
  }

  /**
   * Returns the root that was passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching, so the returned
   * root is detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because it is then dereferenced to add the root.
   */
  @NonNull
  public static ActivityCrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent, if given, still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_cr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected child, so this call fails rather than
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order inside a labeled block. Each step stores the id it is
   * about to search for in id before searching, so if the search yields null, the break leaves id
   * naming the missing view for the error message. A view of the wrong class under an expected id
   * fails instead with ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityCrDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported in the exception.
    int id;
    // Leaving this block by break is the only way to reach the throw; the normal path returns from
    // inside the block.
    missingId: {
      id = R.id.chat_student;
      MaxSizeFrameLayout chatStudent = ViewBindings.findChildViewById(rootView, id);
      if (chatStudent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; it runs only
      // after chat_student was found, so a missing chat_student is reported first.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.guideline_desk;
      Guideline guidelineDesk = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDesk == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_barrier;
      ImageView ivBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ivBarrier == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_board;
      ImageView ivBgBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBoard == null) {
        break missingId;
      }

      id = R.id.iv_bg_board_02;
      ImageView ivBgBoard02 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBoard02 == null) {
        break missingId;
      }

      id = R.id.iv_desk;
      ImageView ivDesk = ViewBindings.findChildViewById(rootView, id);
      if (ivDesk == null) {
        break missingId;
      }

      id = R.id.iv_henggang;
      ImageView ivHenggang = ViewBindings.findChildViewById(rootView, id);
      if (ivHenggang == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_read_card;
      ImageView ivReadCard = ViewBindings.findChildViewById(rootView, id);
      if (ivReadCard == null) {
        break missingId;
      }

      id = R.id.iv_talk_card;
      ImageView ivTalkCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkCard == null) {
        break missingId;
      }

      id = R.id.rtv_balance;
      RoundTextView rtvBalance = ViewBindings.findChildViewById(rootView, id);
      if (rtvBalance == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tv_barrier;
      TextView tvBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tvBarrier == null) {
        break missingId;
      }

      id = R.id.tv_chat_student;
      TextView tvChatStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatStudent == null) {
        break missingId;
      }

      id = R.id.tv_title_cr;
      TextView tvTitleCr = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCr == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under this id is accepted.
      id = R.id.view08;
      View view08 = ViewBindings.findChildViewById(rootView, id);
      if (view08 == null) {
        break missingId;
      }

      id = R.id.view_class;
      CRClassView viewClass = ViewBindings.findChildViewById(rootView, id);
      if (viewClass == null) {
        break missingId;
      }

      id = R.id.view_comment;
      CRSupervisorCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.view_history;
      CRHistoryRecordView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_prepare;
      CRPrepareView viewPrepare = ViewBindings.findChildViewById(rootView, id);
      if (viewPrepare == null) {
        break missingId;
      }

      id = R.id.view_record;
      CRRecordView viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityCrDetailBinding((ConstraintLayout) rootView, chatStudent, clMain, clTitle,
          groupTitle, guidelineDesk, ivBack, ivBarrier, ivBg, ivBgBoard, ivBgBoard02, ivDesk,
          ivHenggang, ivQuestion, ivReadCard, ivTalkCard, rtvBalance, tvAiTip, tvBarrier,
          tvChatStudent, tvTitleCr, view08, viewClass, viewComment, viewHistory, viewPrepare,
          viewRecord);
    }
    // getResourceName gives the full name, such as package:id/view_record when the last lookup
    // failed, so the message shows which id was missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal that a required view is absent from the layout; the
    // caller gets no binding object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
