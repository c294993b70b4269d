/*
 * Binds the layout_study_course_head layout, whose root is a StudyCourseHeadLayout, to six typed
 * child references: a CourseCountImageLayout, an ImageView, a LinearLayout and three TextViews.
 * inflate creates the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and either returns a fully populated instance or throws, so no field of a returned binding
 * is null.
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
import com.alraren.ruizhidian.view.CourseCountImageLayout;
import com.alraren.ruizhidian.view.StudyCourseHeadLayout;

public final class LayoutStudyCourseHeadBinding implements ViewBinding {
  @NonNull
  private final StudyCourseHeadLayout rootView;

  @NonNull
  public final CourseCountImageLayout courseCountImageLayout;

  @NonNull
  public final ImageView ivCourseHasdone;

  @NonNull
  public final LinearLayout llCourseValid;

  @NonNull
  public final TextView tvCourseDetail;

  @NonNull
  public final TextView tvCourseValidTime;

  @NonNull
  public final TextView tvTitleView;

  private LayoutStudyCourseHeadBinding(@NonNull StudyCourseHeadLayout rootView,
      @NonNull CourseCountImageLayout courseCountImageLayout, @NonNull ImageView ivCourseHasdone,
      @NonNull LinearLayout llCourseValid, @NonNull TextView tvCourseDetail,
      @NonNull TextView tvCourseValidTime, @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.courseCountImageLayout = courseCountImageLayout;
    this.ivCourseHasdone = ivCourseHasdone;
    this.llCourseValid = llCourseValid;
    this.tvCourseDetail = tvCourseDetail;
    this.tvCourseValidTime = tvCourseValidTime;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public StudyCourseHeadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching is done by addView below only when asked,
    // and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_study_course_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyCourseHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    // Lookups run in field order. The first id that resolves to null ends the block, so only that
    // one id is reported even if later views are also absent.
    missingId: {
      id = R.id.course_count_image_layout;
      CourseCountImageLayout courseCountImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseCountImageLayout == null) {
        break missingId;
      }

      id = R.id.iv_course_hasdone;
      ImageView ivCourseHasdone = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseHasdone == null) {
        break missingId;
      }

      id = R.id.ll_course_valid;
      LinearLayout llCourseValid = ViewBindings.findChildViewById(rootView, id);
      if (llCourseValid == null) {
        break missingId;
      }

      id = R.id.tv_course_detail;
      TextView tvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_course_valid_time;
      TextView tvCourseValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValidTime == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The root is cast to StudyCourseHeadLayout, so binding a tree whose root is another view
      // type fails with ClassCastException rather than with the NullPointerException below.
      return new LayoutStudyCourseHeadBinding((StudyCourseHeadLayout) rootView,
          courseCountImageLayout, ivCourseHasdone, llCourseValid, tvCourseDetail,
          tvCourseValidTime, tvTitleView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // tv_course_detail is the first missing view, that name appears after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
