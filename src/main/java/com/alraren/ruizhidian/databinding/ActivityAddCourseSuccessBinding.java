/*
 * Inflates the activity_add_course_success layout, or binds a view already inflated from it, and
 * collects twelve required child views: one RCImageView, two ImageViews and nine TextViews, kept
 * as public final fields under a LinearLayout root. The two inflate overloads differ only in
 * whether a parent is supplied and attached, and both end in bind. bind resolves each ID in turn
 * and either returns the complete binding or throws NullPointerException naming the first ID it
 * could not find.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityAddCourseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the ID prefixes used in the layout. This field is found under ivCourseIcon,
   * and the others follow the same pattern.
   */
  @NonNull
  public final RCImageView courseIcon;

  @NonNull
  public final ImageView quotesImage;

  /**
   * Looked up under ivQuotes1, not a name derived from the field, so searching the layout for
   * quotesImageSecond finds nothing.
   */
  @NonNull
  public final ImageView quotesImageSecond;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView goTaskbar;

  @NonNull
  public final TextView sectionNum;

  @NonNull
  public final TextView taskPlan;

  @NonNull
  public final TextView taskPlanTitle;

  /**
   * Private, and its only caller is bind, once all twelve views have been found.
   */
  private ActivityAddCourseSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView courseIcon, @NonNull ImageView quotesImage,
      @NonNull ImageView quotesImageSecond, @NonNull TextView author, @NonNull TextView content,
      @NonNull TextView courseName, @NonNull TextView date, @NonNull TextView dateTitle,
      @NonNull TextView goTaskbar, @NonNull TextView sectionNum, @NonNull TextView taskPlan,
      @NonNull TextView taskPlanTitle) {
    this.rootView = rootView;
    this.courseIcon = courseIcon;
    this.quotesImage = quotesImage;
    this.quotesImageSecond = quotesImageSecond;
    this.author = author;
    this.content = content;
    this.courseName = courseName;
    this.date = date;
    this.dateTitle = dateTitle;
    this.goTaskbar = goTaskbar;
    this.sectionNum = sectionNum;
    this.taskPlan = taskPlan;
    this.taskPlanTitle = taskPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches, so root is always the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_add_course_success, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCourseSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path with id
    // holding the last ID assigned, which is the one whose lookup just returned null.
    missingId: {
      id = R.id.ivCourseIcon;
      RCImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.ivQuotes;
      ImageView quotesImage = ViewBindings.findChildViewById(rootView, id);
      if (quotesImage == null) {
        break missingId;
      }

      id = R.id.ivQuotes1;
      // Mixing up ivQuotes and ivQuotes1 would swap quotesImage and quotesImageSecond silently,
      // since both are ImageViews and neither lookup would fail.
      ImageView quotesImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (quotesImageSecond == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.tvGoTaskbar;
      TextView goTaskbar = ViewBindings.findChildViewById(rootView, id);
      if (goTaskbar == null) {
        break missingId;
      }

      id = R.id.tvSectionNum;
      TextView sectionNum = ViewBindings.findChildViewById(rootView, id);
      if (sectionNum == null) {
        break missingId;
      }

      id = R.id.tvTaskPlan;
      TextView taskPlan = ViewBindings.findChildViewById(rootView, id);
      if (taskPlan == null) {
        break missingId;
      }

      id = R.id.tvTaskPlanTitle;
      TextView taskPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Since nine arguments are
      // TextViews, swapping two of them compiles but binds the wrong views.
      return new ActivityAddCourseSuccessBinding((LinearLayout) rootView, courseIcon, quotesImage,
          quotesImageSecond, author, content, courseName, date, dateTitle, goTaskbar, sectionNum,
          taskPlan, taskPlanTitle);
    }
    // For example, a layout missing tvDate reaches here with id equal to R.id.tvDate, and the
    // message then carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
