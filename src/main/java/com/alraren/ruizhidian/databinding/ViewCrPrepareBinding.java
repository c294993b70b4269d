/*
 * Wraps an inflated view_cr_prepare layout in final fields that hold its child views, built either
 * through the inflate overloads or by calling bind on an existing tree. bind resolves each id
 * under the root in a fixed order, stops at the first absent one and throws with its resource
 * name. clMain is not looked up by id: it is the root itself, so clMain and getRoot return the
 * same object. Only a tree in which every lookup succeeds reaches the private constructor.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxSizeFrameLayout;

/**
 * A view binding class for the layout './view_cr_prepare.xml' resource.
 */
public final class ViewCrPrepareBinding implements ViewBinding {
  /**
   * Holds the same object as clMain, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaxSizeFrameLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout clGetReadCard;

  @NonNull
  public final ConstraintLayout clGuideProgress;

  /**
   * This field refers to the root, not to a child, so anything done through clMain acts on the
   * whole layout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNotRead;

  @NonNull
  public final ConstraintLayout clRead;

  /**
   * Visibility set on this ConstraintLayout Group applies to all of its member views, so they can
   * be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupBtnRead;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDesk;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTeacherThinking;

  @NonNull
  public final ImageView ivVoice;

  /**
   * A plain ScrollView here, while the class layout uses a NestedScrollView under the same id
   * name.
   */
  @NonNull
  public final ScrollView scrollChat;

  /**
   * tv01 to tv05 are five separate TextViews with consecutive ids. No array is built from them, so
   * callers address each one by its field name.
   */
  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGetCard;

  @NonNull
  public final TextView tvNoRead;

  @NonNull
  public final TextView tvRead;

  /**
   * Private, so only bind creates instances. Both the first and the fifth arguments are
   * ConstraintLayouts that bind sets to the root, and the argument order must match bind's call
   * because same-typed neighbours could be swapped without a compile error.
   */
  private ViewCrPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxSizeFrameLayout bubbleLayout, @NonNull ConstraintLayout clGetReadCard,
      @NonNull ConstraintLayout clGuideProgress, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clNotRead, @NonNull ConstraintLayout clRead,
      @NonNull Group groupBtnRead, @NonNull ImageView ivBg, @NonNull ImageView ivDesk,
      @NonNull ImageView ivStart, @NonNull ImageView ivTeacher,
      @NonNull ImageView ivTeacherThinking, @NonNull ImageView ivVoice,
      @NonNull ScrollView scrollChat, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tvChat, @NonNull TextView tvGetCard, @NonNull TextView tvNoRead,
      @NonNull TextView tvRead) {
    this.root = rootView;
    this.bubbleLayout = bubbleLayout;
    this.clGetReadCard = clGetReadCard;
    this.clGuideProgress = clGuideProgress;
    this.clMain = clMain;
    this.clNotRead = clNotRead;
    this.clRead = clRead;
    this.groupBtnRead = groupBtnRead;
    this.ivBg = ivBg;
    this.ivDesk = ivDesk;
    this.ivStart = ivStart;
    this.ivTeacher = ivTeacher;
    this.ivTeacherThinking = ivTeacherThinking;
    this.ivVoice = ivVoice;
    this.scrollChat = scrollChat;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tvChat = tvChat;
    this.tvGetCard = tvGetCard;
    this.tvNoRead = tvNoRead;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The detached form: no parent LayoutParams are applied and nothing is attached, so the caller
   * adds getRoot wherever it is needed.
   */
  @NonNull
  public static ViewCrPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. A non-null parent
    // is used only to generate LayoutParams.
    View root = inflater.inflate(R.layout.view_cr_prepare, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If an id is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding every required id.
   */
  @NonNull
  public static ViewCrPrepareBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break this variable names the absent
    // view.
    int id;
    // A break from this block skips construction and goes to the error path, so only the first
    // absent id in this order is reported.
    missingId: {
      id = R.id.bubble_layout;
      // findChildViewById returns null when rootView is not a ViewGroup or no descendant has the
      // id. Its generic result is cast to MaxSizeFrameLayout on assignment, so a view of another
      // class under this id throws ClassCastException.
      MaxSizeFrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.cl_get_read_card;
      ConstraintLayout clGetReadCard = ViewBindings.findChildViewById(rootView, id);
      if (clGetReadCard == null) {
        break missingId;
      }

      id = R.id.cl_guide_progress;
      ConstraintLayout clGuideProgress = ViewBindings.findChildViewById(rootView, id);
      if (clGuideProgress == null) {
        break missingId;
      }

      // The main layout is the root view itself
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Unlike the class binding, the root is cast partway through the lookups. A root that has
      // bubble_layout, cl_get_read_card and cl_guide_progress but is not a ConstraintLayout
      // therefore throws ClassCastException before the remaining ids are checked. id is not
      // changed for clMain and still holds cl_guide_progress at this point.
      id = R.id.cl_not_read;
      ConstraintLayout clNotRead = ViewBindings.findChildViewById(rootView, id);
      if (clNotRead == null) {
        break missingId;
      }

      id = R.id.cl_read;
      ConstraintLayout clRead = ViewBindings.findChildViewById(rootView, id);
      if (clRead == null) {
        break missingId;
      }

      id = R.id.group_btn_read;
      Group groupBtnRead = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnRead == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_desk;
      ImageView ivDesk = ViewBindings.findChildViewById(rootView, id);
      if (ivDesk == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.iv_teacher_thinking;
      ImageView ivTeacherThinking = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherThinking == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.scroll_chat;
      ScrollView scrollChat = ViewBindings.findChildViewById(rootView, id);
      if (scrollChat == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = ViewBindings.findChildViewById(rootView, id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv04;
      TextView tv04 = ViewBindings.findChildViewById(rootView, id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv05;
      TextView tv05 = ViewBindings.findChildViewById(rootView, id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_get_card;
      TextView tvGetCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCard == null) {
        break missingId;
      }

      id = R.id.tv_no_read;
      TextView tvNoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRead == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      // This cast repeats the one made for clMain, so root and clMain are the same reference.
      return new ViewCrPrepareBinding((ConstraintLayout) rootView, bubbleLayout, clGetReadCard,
          clGuideProgress, clMain, clNotRead, clRead, groupBtnRead, ivBg, ivDesk, ivStart, ivTeacher,
          ivTeacherThinking, ivVoice, scrollChat, tv01, tv02, tv03, tv04, tv05, tvChat, tvGetCard,
          tvNoRead, tvRead);
    }
    // For example, if the cl_read lookup fails, the message ends with
    // com.alraren.ruizhidian:id/cl_read.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as an unchecked NullPointerException whose message carries the
    // full resource name, which identifies which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
