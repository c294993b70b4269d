/*
 * Binds the layout_add_task_course_item layout into an existing parent and exposes one ImageView
 * and two TextViews. The only inflate overload attaches the layout to parent and binds parent. As
 * a result, getRoot returns the parent passed in, and inflate offers no detached form.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutAddTaskCourseItemBinding implements ViewBinding {
  /**
   * Whatever view bind received; when created through inflate, that is the parent passed there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCourseIcon;

  @NonNull
  public final TextView tvCourseTips;

  @NonNull
  public final TextView tvCourseTitle;

  private LayoutAddTaskCourseItemBinding(@NonNull View rootView,
      @NonNull ImageView ivCourseIcon, @NonNull TextView tvCourseTips,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.ivCourseIcon = ivCourseIcon;
    this.tvCourseTips = tvCourseTips;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddTaskCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the message parent.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. The return value is unused because parent is the view
    // that gets bound.
    inflater.inflate(R.layout.layout_add_task_course_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAddTaskCourseItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id.
    int id;
    missingId: {
      // Checked in the order icon, tips, title; only the first missing id is reported.
      id = R.id.ivCourseIcon;
      ImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = R.id.tvCourseTips;
      TextView tvCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTips == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new LayoutAddTaskCourseItemBinding(rootView, ivCourseIcon, tvCourseTips,
          tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
