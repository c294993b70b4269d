/*
 * Turns the view_cr_class layout into an object whose final fields hold its child views, so
 * callers look each view up once rather than searching the tree repeatedly. Both inflate overloads
 * build the tree from R.layout.view_cr_class and pass it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves every id under the root in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only a fully resolved tree
 * reaches the private constructor, so no field of a built instance is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxSizeFrameLayout;

/**
 * A view binding class for the layout './view_cr_class.xml' resource.
 */
public final class ViewCrClassBinding implements ViewBinding {
  /**
   * Same object as the rootView given to bind. It is kept private and exposed through getRoot,
   * which is the single entry point the ViewBinding contract defines.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaxSizeFrameLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout clChatStudent01;

  @NonNull
  public final ConstraintLayout clChatStudent02;

  @NonNull
  public final ConstraintLayout clChatStudent03;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final ConstraintLayout clPeople;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the layout lists as
   * its members, so callers can show or hide those views together through this one field.
   */
  @NonNull
  public final Group groupTeacherChat;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View guidelineMask;

  @NonNull
  public final ImageView ivDudaoBg;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivStudent01;

  @NonNull
  public final ImageView ivStudent02;

  @NonNull
  public final ImageView ivStudent03;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTeacherThinking;

  @NonNull
  public final ImageView ivVoice;

  /**
   * This is a NestedScrollView, while the prepare binding's scroll_chat field is a plain
   * ScrollView, so code shared between the two bindings cannot treat these fields as one type.
   */
  @NonNull
  public final NestedScrollView scrollChat;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStudentA;

  @NonNull
  public final TextView tvStudentB;

  @NonNull
  public final TextView tvStudentC;

  /**
   * The numbered View fields skip 004 and 007. The ids bound in bind use the same numbering, and
   * each of these views is typed as plain View.
   */
  @NonNull
  public final View view001;

  @NonNull
  public final View view002;

  @NonNull
  public final View view003;

  @NonNull
  public final View view005;

  @NonNull
  public final View view006;

  @NonNull
  public final View view008;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call at the end of bind, because many neighbouring parameters share a type and
   * a swap would still compile.
   */
  private ViewCrClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxSizeFrameLayout bubbleLayout, @NonNull ConstraintLayout clChatStudent01,
      @NonNull ConstraintLayout clChatStudent02, @NonNull ConstraintLayout clChatStudent03,
      @NonNull ConstraintLayout clMask, @NonNull ConstraintLayout clPeople,
      @NonNull Group groupTeacherChat, @NonNull View guidelineMask, @NonNull ImageView ivDudaoBg,
      @NonNull ImageView ivMsg, @NonNull ImageView ivStudent01, @NonNull ImageView ivStudent02,
      @NonNull ImageView ivStudent03, @NonNull ImageView ivTeacher,
      @NonNull ImageView ivTeacherThinking, @NonNull ImageView ivVoice,
      @NonNull NestedScrollView scrollChat, @NonNull TextView tvChat, @NonNull TextView tvMsg,
      @NonNull TextView tvStudentA, @NonNull TextView tvStudentB, @NonNull TextView tvStudentC,
      @NonNull View view001, @NonNull View view002, @NonNull View view003, @NonNull View view005,
      @NonNull View view006, @NonNull View view008) {
    // The root is stored as the ConstraintLayout that bind cast it to, so getRoot can return that
    // narrower type.
    this.root = rootView;
    this.bubbleLayout = bubbleLayout;
    this.clChatStudent01 = clChatStudent01;
    this.clChatStudent02 = clChatStudent02;
    this.clChatStudent03 = clChatStudent03;
    this.clMask = clMask;
    this.clPeople = clPeople;
    this.groupTeacherChat = groupTeacherChat;
    this.guidelineMask = guidelineMask;
    this.ivDudaoBg = ivDudaoBg;
    this.ivMsg = ivMsg;
    this.ivStudent01 = ivStudent01;
    this.ivStudent02 = ivStudent02;
    this.ivStudent03 = ivStudent03;
    this.ivTeacher = ivTeacher;
    this.ivTeacherThinking = ivTeacherThinking;
    this.ivVoice = ivVoice;
    this.scrollChat = scrollChat;
    this.tvChat = tvChat;
    this.tvMsg = tvMsg;
    this.tvStudentA = tvStudentA;
    this.tvStudentB = tvStudentB;
    this.tvStudentC = tvStudentC;
    this.view001 = view001;
    this.view002 = view002;
    this.view003 = view003;
    this.view005 = view005;
    this.view006 = view006;
    this.view008 = view008;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Builds a detached tree. With a null parent and false, no parent LayoutParams are generated and
   * nothing is attached, so the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ViewCrClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent. A non-null parent still supplies LayoutParams built from the
    // layout's layout_ attributes.
    View root = inflater.inflate(R.layout.view_cr_class, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing every required id, not only
   * on one produced by inflate.
   */
  @NonNull
  public static ViewCrClassBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each step assigns it before the lookup, so after a
    // break it names exactly the view that was missing.
    int id;
    // This labeled block acts as a forward jump. Any break skips the constructor call and falls
    // through to the error path, so the first missing id in this order is the one reported, even
    // if later ids are also missing.
    missingId: {
      id = R.id.bubble_layout;
      // findChildViewById returns null when rootView is not a ViewGroup or when no view below it
      // has the id. In the first case bind always fails on bubble_layout. The generic result is
      // cast to the local's type on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      MaxSizeFrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.cl_chat_student01;
      ConstraintLayout clChatStudent01 = ViewBindings.findChildViewById(rootView, id);
      if (clChatStudent01 == null) {
        break missingId;
      }

      id = R.id.cl_chat_student02;
      ConstraintLayout clChatStudent02 = ViewBindings.findChildViewById(rootView, id);
      if (clChatStudent02 == null) {
        break missingId;
      }

      id = R.id.cl_chat_student03;
      ConstraintLayout clChatStudent03 = ViewBindings.findChildViewById(rootView, id);
      if (clChatStudent03 == null) {
        break missingId;
      }

      id = R.id.cl_mask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.cl_people;
      ConstraintLayout clPeople = ViewBindings.findChildViewById(rootView, id);
      if (clPeople == null) {
        break missingId;
      }

      // Group is looked up like any other view, because it is a real child of the ConstraintLayout
      // even though it draws nothing.
      id = R.id.group_teacher_chat;
      Group groupTeacherChat = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacherChat == null) {
        break missingId;
      }

      id = R.id.guideline_mask;
      View guidelineMask = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMask == null) {
        break missingId;
      }

      id = R.id.iv_dudao_bg;
      ImageView ivDudaoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDudaoBg == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_student01;
      ImageView ivStudent01 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent01 == null) {
        break missingId;
      }

      id = R.id.iv_student02;
      ImageView ivStudent02 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent02 == null) {
        break missingId;
      }

      id = R.id.iv_student03;
      ImageView ivStudent03 = ViewBindings.findChildViewById(rootView, id);
      if (ivStudent03 == null) {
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
      NestedScrollView scrollChat = ViewBindings.findChildViewById(rootView, id);
      if (scrollChat == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_student_a;
      TextView tvStudentA = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentA == null) {
        break missingId;
      }

      id = R.id.tv_student_b;
      TextView tvStudentB = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentB == null) {
        break missingId;
      }

      id = R.id.tv_student_c;
      TextView tvStudentC = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentC == null) {
        break missingId;
      }

      id = R.id.view001;
      View view001 = ViewBindings.findChildViewById(rootView, id);
      if (view001 == null) {
        break missingId;
      }

      id = R.id.view002;
      View view002 = ViewBindings.findChildViewById(rootView, id);
      if (view002 == null) {
        break missingId;
      }

      id = R.id.view003;
      View view003 = ViewBindings.findChildViewById(rootView, id);
      if (view003 == null) {
        break missingId;
      }

      id = R.id.view005;
      View view005 = ViewBindings.findChildViewById(rootView, id);
      if (view005 == null) {
        break missingId;
      }

      id = R.id.view006;
      View view006 = ViewBindings.findChildViewById(rootView, id);
      if (view006 == null) {
        break missingId;
      }

      id = R.id.view008;
      View view008 = ViewBindings.findChildViewById(rootView, id);
      if (view008 == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A root that contains all the ids but is
      // not a ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new ViewCrClassBinding((ConstraintLayout) rootView, bubbleLayout, clChatStudent01,
          clChatStudent02, clChatStudent03, clMask, clPeople, groupTeacherChat, guidelineMask,
          ivDudaoBg, ivMsg, ivStudent01, ivStudent02, ivStudent03, ivTeacher, ivTeacherThinking,
          ivVoice, scrollChat, tvChat, tvMsg, tvStudentA, tvStudentB, tvStudentC, view001, view002,
          view003, view005, view006, view008);
    }
    // The name has the form package:type/entry. For example, if the first lookup fails this gives
    // com.alraren.ruizhidian:id/bubble_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an unchecked NullPointerException, so callers need no
    // throws clause and the failure appears at the first bind of a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
