/*
 * Looks up the views of the course play-info top layout by ID and holds them in public fields for
 * callers. The layout is inflated straight into a caller-supplied parent. That parent then becomes
 * the root that bind searches and getRoot returns. bind tries each ID in a fixed order and builds
 * the object only when every lookup succeeds; the first ID that finds nothing is named in a
 * NullPointerException. The constructor is private, so every instance comes from bind and every
 * field is non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseTitleDownloadStateLayout;
import com.alraren.ruizhidian.view.StudyPageBottomItemLayout;
import com.alraren.ruizhidian.view.aipartner.AiPartnerCardView;

import java.util.Objects;

public final class LayoutCoursePlayInfoTopBinding implements ViewBinding {
  /**
   * This is the parent container passed to inflate, or whatever view was given to bind, rather
   * than a view declared by the layout itself. It may therefore also hold children that came from
   * elsewhere.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout courseQaLl;

  @NonNull
  public final ImageView ivQa;

  /**
   * Declared as plain View, so whatever view class carries this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View lineAnswerSubject;

  @NonNull
  public final View lineOuterCourse;

  @NonNull
  public final StudyPageBottomItemLayout newAnswerSubject;

  @NonNull
  public final StudyPageBottomItemLayout newCourseCatalogue;

  @NonNull
  public final CourseTitleDownloadStateLayout newDownloadStateLayout;

  @NonNull
  public final StudyPageBottomItemLayout newOuterCourse;

  @NonNull
  public final StudyPageBottomItemLayout playbackModelSwitchingLayoutInfo;

  @NonNull
  public final TextView qaGoFight;

  @NonNull
  public final TextView qaQuestionNum;

  @NonNull
  public final TextView tvNewCouresName;

  @NonNull
  public final TextView tvQaTitle;

  @NonNull
  public final AiPartnerCardView viewAiPage;

  private LayoutCoursePlayInfoTopBinding(@NonNull View rootView, @NonNull LinearLayout courseQaLl,
      @NonNull ImageView ivQa, @NonNull View lineAnswerSubject, @NonNull View lineOuterCourse,
      @NonNull StudyPageBottomItemLayout newAnswerSubject,
      @NonNull StudyPageBottomItemLayout newCourseCatalogue,
      @NonNull CourseTitleDownloadStateLayout newDownloadStateLayout,
      @NonNull StudyPageBottomItemLayout newOuterCourse,
      @NonNull StudyPageBottomItemLayout playbackModelSwitchingLayoutInfo,
      @NonNull TextView qaGoFight, @NonNull TextView qaQuestionNum, @NonNull TextView tvNewCouresName,
      @NonNull TextView tvQaTitle, @NonNull AiPartnerCardView viewAiPage) {
    this.rootView = rootView;
    this.courseQaLl = courseQaLl;
    this.ivQa = ivQa;
    this.lineAnswerSubject = lineAnswerSubject;
    this.lineOuterCourse = lineOuterCourse;
    this.newAnswerSubject = newAnswerSubject;
    this.newCourseCatalogue = newCourseCatalogue;
    this.newDownloadStateLayout = newDownloadStateLayout;
    this.newOuterCourse = newOuterCourse;
    this.playbackModelSwitchingLayoutInfo = playbackModelSwitchingLayoutInfo;
    this.qaGoFight = qaGoFight;
    this.qaQuestionNum = qaQuestionNum;
    this.tvNewCouresName = tvNewCouresName;
    this.tvQaTitle = tvQaTitle;
    this.viewAiPage = viewAiPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout's views to parent and binds against parent. No overload inflates the layout
   * detached, so a parent is always required here.
   */
  @NonNull
  public static LayoutCoursePlayInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.layout_course_play_info_top, parent);
    // Searching parent rather than an inflated root means the lookups cover all of parent's
    // children, including views that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutCoursePlayInfoTopBinding bind(@NonNull View rootView) {
    // Holds the ID currently being tried, so that after the labeled block is left it still names
    // the view that was missing.
    int id;
    // Any null lookup breaks out of this block, and falling out of it leads only to the exception
    // below.
    missingId: {
      id = R.id.course_qa_ll;
      // findChildViewById is generic, so if the view under this ID is not a LinearLayout, the
      // assignment throws ClassCastException instead of taking the missing-ID path.
      LinearLayout courseQaLl = ViewBindings.findChildViewById(rootView, id);
      if (courseQaLl == null) {
        break missingId;
      }

      id = R.id.iv_qa;
      ImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.line_answer_subject;
      View lineAnswerSubject = ViewBindings.findChildViewById(rootView, id);
      if (lineAnswerSubject == null) {
        break missingId;
      }

      id = R.id.line_outer_course;
      View lineOuterCourse = ViewBindings.findChildViewById(rootView, id);
      if (lineOuterCourse == null) {
        break missingId;
      }

      id = R.id.new_answer_subject;
      StudyPageBottomItemLayout newAnswerSubject = ViewBindings.findChildViewById(rootView, id);
      if (newAnswerSubject == null) {
        break missingId;
      }

      id = R.id.new_course_catalogue;
      StudyPageBottomItemLayout newCourseCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (newCourseCatalogue == null) {
        break missingId;
      }

      id = R.id.new_download_state_layout;
      CourseTitleDownloadStateLayout newDownloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDownloadStateLayout == null) {
        break missingId;
      }

      id = R.id.new_outer_course;
      StudyPageBottomItemLayout newOuterCourse = ViewBindings.findChildViewById(rootView, id);
      if (newOuterCourse == null) {
        break missingId;
      }

      id = R.id.playback_model_switching_layout_info;
      StudyPageBottomItemLayout playbackModelSwitchingLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (playbackModelSwitchingLayoutInfo == null) {
        break missingId;
      }

      id = R.id.qa_go_fight;
      TextView qaGoFight = ViewBindings.findChildViewById(rootView, id);
      if (qaGoFight == null) {
        break missingId;
      }

      id = R.id.qa_question_num;
      TextView qaQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (qaQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_new_coures_name;
      TextView tvNewCouresName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCouresName == null) {
        break missingId;
      }

      id = R.id.tv_qa_title;
      TextView tvQaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQaTitle == null) {
        break missingId;
      }

      id = R.id.view_ai_page;
      AiPartnerCardView viewAiPage = ViewBindings.findChildViewById(rootView, id);
      if (viewAiPage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new LayoutCoursePlayInfoTopBinding(rootView, courseQaLl, ivQa, lineAnswerSubject,
          lineOuterCourse, newAnswerSubject, newCourseCatalogue, newDownloadStateLayout,
          newOuterCourse, playbackModelSwitchingLayoutInfo, qaGoFight, qaQuestionNum,
          tvNewCouresName, tvQaTitle, viewAiPage);
    }
    // getResourceName turns the ID into its full "package:type/entry" name. Because the lookups
    // run in order, a layout missing both iv_qa and tv_qa_title leaves id equal to R.id.iv_qa
    // here, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
