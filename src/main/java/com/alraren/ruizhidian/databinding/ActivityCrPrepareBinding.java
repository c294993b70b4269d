/*
 * Binds the views of the activity_cr_prepare layout to typed fields. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each expected child by id in a
 * fixed order and passes them all to the private constructor; it can also be called on a tree
 * inflated elsewhere. Any missing child stops binding with an exception naming the first absent
 * id.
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
import com.alraren.ruizhidian.view.MaxSizeFrameLayout;

public final class ActivityCrPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaxSizeFrameLayout bubbleLayout;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNotRead;

  @NonNull
  public final ConstraintLayout clRead;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * A ConstraintLayout Group, whose visibility changes apply to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupBtnRead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDesk;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvChat;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private ActivityCrPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxSizeFrameLayout bubbleLayout, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clNotRead, @NonNull ConstraintLayout clRead,
      @NonNull ConstraintLayout clTitle, @NonNull Group groupBtnRead, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivDesk, @NonNull ImageView ivStart,
      @NonNull ImageView ivTeacher, @NonNull ImageView ivVoice, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.clMain = clMain;
    this.clNotRead = clNotRead;
    this.clRead = clRead;
    this.clTitle = clTitle;
    this.groupBtnRead = groupBtnRead;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDesk = ivDesk;
    this.ivStart = ivStart;
    this.ivTeacher = ivTeacher;
    this.ivVoice = ivVoice;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root comes back detached and without layout params
   * from a parent.
   */
  @NonNull
  public static ActivityCrPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cr_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrPrepareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported in the exception.
    int id;
    // Every failed lookup breaks here with id still holding the id just searched, so the throw
    // after the block reports that view; success returns from inside the block.
    missingId: {
      id = R.id.bubble_layout;
      MaxSizeFrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout; it runs only after
      // bubble_layout was found, so a missing bubble_layout is reported first.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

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

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.group_btn_read;
      Group groupBtnRead = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnRead == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityCrPrepareBinding((ConstraintLayout) rootView, bubbleLayout, clMain,
          clNotRead, clRead, clTitle, groupBtnRead, ivBack, ivBg, ivDesk, ivStart, ivTeacher,
          ivVoice, tvChat);
    }
    // Turns the numeric id into its resource name, for example package:id/tv_chat when tv_chat was
    // absent, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
