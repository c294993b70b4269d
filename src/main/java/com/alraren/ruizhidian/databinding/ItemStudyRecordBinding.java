/*
 * Binds one study-record item: a LinearLayout root and ten children, seven TextViews plus a
 * Guideline, a ConstraintLayout and an ImageView. Either inflate overload loads item_study_record
 * and passes the root to bind. bind resolves the ten ids in a fixed order and stops at the first
 * one it cannot find, throwing with that id's resource name. Otherwise it hands all the references
 * to the private constructor.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemStudyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentDurationTv;

  /**
   * The Guideline is a required lookup like the others, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView recordCourseName;

  @NonNull
  public final TextView recordLectureName;

  @NonNull
  public final TextView recordTime;

  /**
   * The root is a LinearLayout but this child is a ConstraintLayout. The field type must match
   * what the layout declares at studyDurationLl, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout studyDurationLl;

  @NonNull
  public final TextView studyDurationTime;

  @NonNull
  public final ImageView studyRecordTypeIv;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvStudyTitle;

  /**
   * Private so that every instance comes through bind with all ten children found.
   */
  private ItemStudyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentDurationTv, @NonNull Guideline guideline3,
      @NonNull TextView recordCourseName, @NonNull TextView recordLectureName,
      @NonNull TextView recordTime, @NonNull ConstraintLayout studyDurationLl,
      @NonNull TextView studyDurationTime, @NonNull ImageView studyRecordTypeIv,
      @NonNull TextView tvContentTitle, @NonNull TextView tvStudyTitle) {
    this.rootView = rootView;
    this.contentDurationTv = contentDurationTv;
    this.guideline3 = guideline3;
    this.recordCourseName = recordCourseName;
    this.recordLectureName = recordLectureName;
    this.recordTime = recordTime;
    this.studyDurationLl = studyDurationLl;
    this.studyDurationTime = studyDurationTime;
    this.studyRecordTypeIv = studyRecordTypeIv;
    this.tvContentTitle = tvContentTitle;
    this.tvStudyTitle = tvStudyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Passing
   * it with attach false only lets the inflater build the root's layout params from the parent.
   */
  @NonNull
  public static ItemStudyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRecordBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; on failure it is the first absent one in order. For
    // example, if recordTime and tv_study_title are both missing, R.id.recordTime is reported.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case names. Each constant must match the layout exactly,
      // because a renamed id is treated as missing.
      id = R.id.contentDurationTv;
      TextView contentDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (contentDurationTv == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.recordCourseName;
      TextView recordCourseName = ViewBindings.findChildViewById(rootView, id);
      if (recordCourseName == null) {
        break missingId;
      }

      id = R.id.recordLectureName;
      TextView recordLectureName = ViewBindings.findChildViewById(rootView, id);
      if (recordLectureName == null) {
        break missingId;
      }

      id = R.id.recordTime;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.studyDurationLl;
      ConstraintLayout studyDurationLl = ViewBindings.findChildViewById(rootView, id);
      if (studyDurationLl == null) {
        break missingId;
      }

      id = R.id.studyDurationTime;
      TextView studyDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (studyDurationTime == null) {
        break missingId;
      }

      id = R.id.studyRecordTypeIv;
      ImageView studyRecordTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (studyRecordTypeIv == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_title;
      TextView tvStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups have succeeded.
      return new ItemStudyRecordBinding((LinearLayout) rootView, contentDurationTv, guideline3,
          recordCourseName, recordLectureName, recordTime, studyDurationLl, studyDurationTime,
          studyRecordTypeIv, tvContentTitle, tvStudyTitle);
    }
    // getResourceName gives the full package, type and entry name for the message, so the
    // exception identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
