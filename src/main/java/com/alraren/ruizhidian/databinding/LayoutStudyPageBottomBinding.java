/*
 * Binds the layout_study_page_bottom layout, whose root is a MagicLayout, to four
 * StudyPageBottomItemLayout children. inflate creates the tree under an optional parent and
 * delegates to bind. bind resolves all four children by id in order and builds the binding only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.StudyPageBottomItemLayout;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

/**
 * The four item fields share one type, so they are told apart only by the id each was looked up
 * with.
 */
public final class LayoutStudyPageBottomBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final StudyPageBottomItemLayout answerSubject;

  @NonNull
  public final StudyPageBottomItemLayout courseCatalogue;

  @NonNull
  public final StudyPageBottomItemLayout outerCourse;

  @NonNull
  public final StudyPageBottomItemLayout studyData;

  private LayoutStudyPageBottomBinding(@NonNull MagicLayout rootView,
      @NonNull StudyPageBottomItemLayout answerSubject,
      @NonNull StudyPageBottomItemLayout courseCatalogue,
      @NonNull StudyPageBottomItemLayout outerCourse,
      @NonNull StudyPageBottomItemLayout studyData) {
    this.rootView = rootView;
    this.answerSubject = answerSubject;
    this.courseCatalogue = courseCatalogue;
    this.outerCourse = outerCourse;
    this.studyData = studyData;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyPageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyPageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_study_page_bottom, parent, false);
    // attachToParent true adds the root to parent after inflation. The single-argument overload
    // passes false and a null parent, so this branch is skipped there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyPageBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    // id is assigned before each lookup so that after a break it still names the view that was not
    // found. For example, if outer_course is absent, answer_subject and course_catalogue succeed
    // first and the message names outer_course.
    missingId: {
      id = R.id.answer_subject;
      StudyPageBottomItemLayout answerSubject = ViewBindings.findChildViewById(rootView, id);
      if (answerSubject == null) {
        break missingId;
      }

      id = R.id.course_catalogue;
      StudyPageBottomItemLayout courseCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalogue == null) {
        break missingId;
      }

      id = R.id.outer_course;
      StudyPageBottomItemLayout outerCourse = ViewBindings.findChildViewById(rootView, id);
      if (outerCourse == null) {
        break missingId;
      }

      id = R.id.study_data;
      StudyPageBottomItemLayout studyData = ViewBindings.findChildViewById(rootView, id);
      if (studyData == null) {
        break missingId;
      }

      return new LayoutStudyPageBottomBinding((MagicLayout) rootView, answerSubject, courseCatalogue,
          outerCourse, studyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
