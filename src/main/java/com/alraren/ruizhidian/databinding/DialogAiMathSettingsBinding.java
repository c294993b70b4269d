/*
 * Turns the dialog_ai_math_settings layout into a typed binding. inflate builds the view tree and
 * hands its root to bind. bind finds each required child by id and passes them all to the private
 * constructor. Callers then read the public final fields and use getRoot for the whole dialog. A
 * binding holds only view references, belongs to one inflated tree, and bind throws rather than
 * returning a partly filled object.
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

public final class DialogAiMathSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so it is the
   * very view passed to bind or inflated.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The ConstraintLayout fields come from cl_* ids with other names: panel from cl_panel, and
   * readAloudLayout, selectTeacherLayout, speedLayout and studyCountLayout from the matching cl_
   * ids.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ConstraintLayout readAloudLayout;

  @NonNull
  public final ConstraintLayout selectTeacherLayout;

  @NonNull
  public final ConstraintLayout speedLayout;

  @NonNull
  public final ConstraintLayout studyCountLayout;

  /**
   * Holds fl_title; a view with that id but of another type fails in bind with ClassCastException
   * at the typed assignment, not with the missing-view message.
   */
  @NonNull
  public final FrameLayout titleLayout;

  /**
   * closeButton holds iv_close and readAloudToggle holds iv_read_aloud_toggle.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView readAloudToggle;

  @NonNull
  public final LinearLayout speedBar;

  /**
   * speed1 to speed5 are typed as plain View, so bind accepts any widget type under ids speed_1 to
   * speed_5.
   */
  @NonNull
  public final View speed1;

  @NonNull
  public final View speed2;

  @NonNull
  public final View speed3;

  @NonNull
  public final View speed4;

  @NonNull
  public final View speed5;

  /**
   * Each TextView field holds the tv_ id of the same stem, e.g. studyCountValue from
   * tv_study_count_value.
   */
  @NonNull
  public final TextView readAloudTitle;

  @NonNull
  public final TextView selectTeacher;

  @NonNull
  public final TextView selectTeacherTitle;

  @NonNull
  public final TextView speedDesc;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final TextView studyCountDesc;

  @NonNull
  public final TextView studyCountTitle;

  @NonNull
  public final TextView studyCountValue;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; it stores the references and does nothing else.
   */
  private DialogAiMathSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull ConstraintLayout clReadAloud,
      @NonNull ConstraintLayout clSelectTeacher, @NonNull ConstraintLayout clSpeed,
      @NonNull ConstraintLayout clStudyCount, @NonNull FrameLayout flTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivReadAloudToggle,
      @NonNull LinearLayout llSpeedBar, @NonNull View speed1, @NonNull View speed2,
      @NonNull View speed3, @NonNull View speed4, @NonNull View speed5,
      @NonNull TextView tvReadAloudTitle, @NonNull TextView tvSelectTeacher,
      @NonNull TextView tvSelectTeacherTitle, @NonNull TextView tvSpeedDesc,
      @NonNull TextView tvSpeedTitle, @NonNull TextView tvStudyCountDesc,
      @NonNull TextView tvStudyCountTitle, @NonNull TextView tvStudyCountValue) {
    this.root = rootView;
    this.panel = clPanel;
    this.readAloudLayout = clReadAloud;
    this.selectTeacherLayout = clSelectTeacher;
    this.speedLayout = clSpeed;
    this.studyCountLayout = clStudyCount;
    this.titleLayout = flTitle;
    this.closeButton = ivClose;
    this.readAloudToggle = ivReadAloudToggle;
    this.speedBar = llSpeedBar;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.readAloudTitle = tvReadAloudTitle;
    this.selectTeacher = tvSelectTeacher;
    this.selectTeacherTitle = tvSelectTeacherTitle;
    this.speedDesc = tvSpeedDesc;
    this.speedTitle = tvSpeedTitle;
    this.studyCountDesc = tvStudyCountDesc;
    this.studyCountTitle = tvStudyCountTitle;
    this.studyCountValue = tvStudyCountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAiMathSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so any layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiMathSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it, while false keeps the root
    // detached so this call returns the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_ai_math_settings, parent, false);
    // A true attachToParent needs a non-null parent; addView appends the root after any existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required. For example, if iv_close is absent but all earlier ids are
   * found, id still holds R.id.iv_close at the break. The exception message then ends with its
   * resource name, such as com.alraren.ruizhidian:id/iv_close.
   */
  @NonNull
  public static DialogAiMathSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    // id is set before each lookup so that, at any break, it names the view that failed. The
    // checks run in this fixed order, so if several views are missing only the first in this order
    // is reported.
    missingId: {
      id = R.id.cl_panel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.cl_read_aloud;
      ConstraintLayout clReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (clReadAloud == null) {
        break missingId;
      }

      id = R.id.cl_select_teacher;
      ConstraintLayout clSelectTeacher = ViewBindings.findChildViewById(rootView, id);
      if (clSelectTeacher == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.cl_study_count;
      ConstraintLayout clStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (clStudyCount == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud_toggle;
      ImageView ivReadAloudToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAloudToggle == null) {
        break missingId;
      }

      id = R.id.ll_speed_bar;
      LinearLayout llSpeedBar = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedBar == null) {
        break missingId;
      }

      id = R.id.speed_1;
      View speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed_2;
      View speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed_3;
      View speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed_4;
      View speed4 = ViewBindings.findChildViewById(rootView, id);
      if (speed4 == null) {
        break missingId;
      }

      id = R.id.speed_5;
      View speed5 = ViewBindings.findChildViewById(rootView, id);
      if (speed5 == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud_title;
      TextView tvReadAloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAloudTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_teacher;
      TextView tvSelectTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_teacher_title;
      TextView tvSelectTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeacherTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed_desc;
      TextView tvSpeedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDesc == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_count_desc;
      TextView tvStudyCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_study_count_title;
      TextView tvStudyCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_count_value;
      TextView tvStudyCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCountValue == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new DialogAiMathSettingsBinding((ConstraintLayout) rootView, clPanel, clReadAloud,
          clSelectTeacher, clSpeed, clStudyCount, flTitle, ivClose, ivReadAloudToggle, llSpeedBar,
          speed1, speed2, speed3, speed4, speed5, tvReadAloudTitle, tvSelectTeacher,
          tvSelectTeacherTitle, tvSpeedDesc, tvSpeedTitle, tvStudyCountDesc, tvStudyCountTitle,
          tvStudyCountValue);
    }
    // Converts the numeric id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
