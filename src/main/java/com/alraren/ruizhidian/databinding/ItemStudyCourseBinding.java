/*
 * Binds a study-course list item: a ConstraintLayout root holding a CourseCountImageLayout, an
 * ImageView and three TextViews. Callers use either inflate overload, and both end in bind. bind
 * looks up the five children in the order of the fields. It either builds the binding, whose
 * references are fixed from then on, or throws with the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseCountImageLayout;

public final class ItemStudyCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseCountImageLayout courseCountImageLayout;

  @NonNull
  public final ImageView ivCourseHasdoneItem;

  @NonNull
  public final TextView tvCourseDetail;

  /**
   * The same id, tv_last_view, also appears in the catalog list binding. Lookups are scoped to the
   * root passed to bind, so each binding gets the view inside its own layout.
   */
  @NonNull
  public final TextView tvLastView;

  @NonNull
  public final TextView tvTitleView;

  private ItemStudyCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseCountImageLayout courseCountImageLayout,
      @NonNull ImageView ivCourseHasdoneItem, @NonNull TextView tvCourseDetail,
      @NonNull TextView tvLastView, @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.courseCountImageLayout = courseCountImageLayout;
    this.ivCourseHasdoneItem = ivCourseHasdoneItem;
    this.tvCourseDetail = tvCourseDetail;
    this.tvLastView = tvLastView;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_course, parent, false);
    if (attachToParent) {
      // Done manually after inflating with attach false, so that bind receives the item's own
      // ConstraintLayout and not the parent; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCourseBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the child that was not found. For
    // example, it holds R.id.tv_course_detail if that view is absent while
    // course_count_image_layout and iv_course_hasdone_item were found.
    int id;
    missingId: {
      id = R.id.course_count_image_layout;
      CourseCountImageLayout courseCountImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseCountImageLayout == null) {
        break missingId;
      }

      id = R.id.iv_course_hasdone_item;
      ImageView ivCourseHasdoneItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseHasdoneItem == null) {
        break missingId;
      }

      id = R.id.tv_course_detail;
      TextView tvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_last_view;
      TextView tvLastView = ViewBindings.findChildViewById(rootView, id);
      if (tvLastView == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast to ConstraintLayout is
      // the last step that can fail.
      return new ItemStudyCourseBinding((ConstraintLayout) rootView, courseCountImageLayout,
          ivCourseHasdoneItem, tvCourseDetail, tvLastView, tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
