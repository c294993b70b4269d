/*
 * Binds the course-list item layout, item_course_list, to typed references for the seven child
 * views under its ConstraintLayout root. Both inflate overloads end in bind, and callers with a
 * view that is already inflated can call bind directly. bind looks the children up in a fixed
 * order and stops at the first one it cannot find, throwing with that view's resource name. The
 * binding is built only when all seven are found, and its fields never change after that.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tryLearnFrame;

  @NonNull
  public final RCImageView courseIcon;

  @NonNull
  public final TextView courseNumText;

  @NonNull
  public final TextView courseTitleText;

  @NonNull
  public final ImageView rightArrowView;

  @NonNull
  public final TextView courseTagText;

  @NonNull
  public final TextView tryLearnText;

  private ItemCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tryLearnFrame, @NonNull RCImageView courseIcon,
      @NonNull TextView courseNumText, @NonNull TextView courseTitleText,
      @NonNull ImageView rightArrowView, @NonNull TextView courseTagText,
      @NonNull TextView tryLearnText) {
    this.rootView = rootView;
    this.tryLearnFrame = tryLearnFrame;
    this.courseIcon = courseIcon;
    this.courseNumText = courseNumText;
    this.courseTitleText = courseTitleText;
    this.rightArrowView = rightArrowView;
    this.courseTagText = courseTagText;
    this.tryLearnText = tryLearnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the new root. attachToRoot stays false so
    // that the call returns the item view itself and not the parent, and the lines below do the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_try_learn;
      FrameLayout tryLearnFrame = ViewBindings.findChildViewById(rootView, id);
      if (tryLearnFrame == null) {
        break missingId;
      }

      id = R.id.ivCourseIcon;
      RCImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      // The view under ivCourseNum must be a TextView. A view of another type makes this
      // assignment throw ClassCastException instead of taking the missing-view path.
      id = R.id.ivCourseNum;
      TextView courseNumText = ViewBindings.findChildViewById(rootView, id);
      if (courseNumText == null) {
        break missingId;
      }

      id = R.id.ivCourseTitle;
      TextView courseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleText == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow_view;
      ImageView rightArrowView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowView == null) {
        break missingId;
      }

      id = R.id.tv_course_tag;
      TextView courseTagText = ViewBindings.findChildViewById(rootView, id);
      if (courseTagText == null) {
        break missingId;
      }

      id = R.id.tv_try_learn;
      TextView tryLearnText = ViewBindings.findChildViewById(rootView, id);
      if (tryLearnText == null) {
        break missingId;
      }

      return new ItemCourseListBinding((ConstraintLayout) rootView, tryLearnFrame, courseIcon,
          courseNumText, courseTitleText, rightArrowView, courseTagText, tryLearnText);
    }
    // This is reached only through a break, when id still holds the lookup that failed. For
    // example, if ivCourseTitle is absent, the first three lookups succeed, id is left at
    // R.id.ivCourseTitle, and that id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
