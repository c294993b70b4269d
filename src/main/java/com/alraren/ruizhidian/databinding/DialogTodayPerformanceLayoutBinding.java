/*
 * Collects the two images and five text views of the dialog_today_performance_layout into one
 * immutable holder whose root is a LinearLayout. The inflate overloads build the tree and hand it
 * to bind. bind resolves each id in turn and constructs the holder only once all seven children
 * are found. If any one is missing, it throws with that id's resource name and no partial holder
 * is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogTodayPerformanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gradeRule;

  @NonNull
  public final ImageView performanceIcon;

  @NonNull
  public final TextView airListening;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView ebbinghausTask;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView requiredCourse;

  /**
   * Parameters are positional and five of them share the TextView type, so a reordered call in
   * bind would still compile yet wire the wrong view to a field.
   */
  private DialogTodayPerformanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gradeRule, @NonNull ImageView performanceIcon,
      @NonNull TextView airListening, @NonNull TextView courseNum,
      @NonNull TextView ebbinghausTask, @NonNull TextView ok, @NonNull TextView requiredCourse) {
    this.rootView = rootView;
    this.gradeRule = gradeRule;
    this.performanceIcon = performanceIcon;
    this.airListening = airListening;
    this.courseNum = courseNum;
    this.ebbinghausTask = ebbinghausTask;
    this.ok = ok;
    this.requiredCourse = requiredCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayPerformanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayPerformanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; parent only lends layout
    // params. Attaching is done by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_today_performance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayPerformanceLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null jumps to the error, so later ids are not
      // checked at all.
      id = R.id.iv_grade_rule;
      ImageView gradeRule = ViewBindings.findChildViewById(rootView, id);
      if (gradeRule == null) {
        break missingId;
      }

      id = R.id.iv_performance_icon;
      ImageView performanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (performanceIcon == null) {
        break missingId;
      }

      id = R.id.tv_air_listening;
      TextView airListening = ViewBindings.findChildViewById(rootView, id);
      if (airListening == null) {
        break missingId;
      }

      id = R.id.tv_course_num;
      TextView courseNum = ViewBindings.findChildViewById(rootView, id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.tv_ebbinghaus_task;
      TextView ebbinghausTask = ViewBindings.findChildViewById(rootView, id);
      if (ebbinghausTask == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_required_course;
      TextView requiredCourse = ViewBindings.findChildViewById(rootView, id);
      if (requiredCourse == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // even though every child was found.
      return new DialogTodayPerformanceLayoutBinding((LinearLayout) rootView, gradeRule,
          performanceIcon, airListening, courseNum, ebbinghausTask, ok, requiredCourse);
    }
    // Example: with tv_ebbinghaus_task absent, the two images and two text views found before it
    // are dropped, tv_ok and tv_required_course are skipped, and the message carries the full
    // resource name of tv_ebbinghaus_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
