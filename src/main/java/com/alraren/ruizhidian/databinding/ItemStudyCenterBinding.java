/*
 * Binds the study-center item, whose root is a MagicLayout, exposing one TextView and two included
 * sub-layouts as their own binding objects. inflate builds item_study_center and passes the root
 * to bind. bind finds each child in order and wraps the two container views with
 * ItemLastStudyBinding.bind and LayoutStudyCourseHeadBinding.bind. It throws with the name of the
 * first id it cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ItemStudyCenterBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  /**
   * Binding built from the view found at last_layout, so its inner views are reached as this
   * object's fields rather than by a second lookup.
   */
  @NonNull
  public final ItemLastStudyBinding lastLayout;

  @NonNull
  public final LayoutStudyCourseHeadBinding schlLayout;

  @NonNull
  public final TextView tvAllCourse;

  private ItemStudyCenterBinding(@NonNull MagicLayout rootView,
      @NonNull ItemLastStudyBinding lastLayout, @NonNull LayoutStudyCourseHeadBinding schlLayout,
      @NonNull TextView tvAllCourse) {
    this.rootView = rootView;
    this.lastLayout = lastLayout;
    this.schlLayout = schlLayout;
    this.tvAllCourse = tvAllCourse;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_center, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.last_layout;
      View lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws surfaces before
      // schl_layout or tv_all_course is checked.
      ItemLastStudyBinding binding_lastLayout = ItemLastStudyBinding.bind(lastLayout);

      id = R.id.schl_layout;
      View schlLayout = ViewBindings.findChildViewById(rootView, id);
      if (schlLayout == null) {
        break missingId;
      }
      LayoutStudyCourseHeadBinding binding_schlLayout = LayoutStudyCourseHeadBinding.bind(schlLayout);

      id = R.id.tv_all_course;
      TextView tvAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourse == null) {
        break missingId;
      }

      // rootView must be a MagicLayout; any other root type fails this cast even when all children
      // are present.
      return new ItemStudyCenterBinding((MagicLayout) rootView, binding_lastLayout,
          binding_schlLayout, tvAllCourse);
    }
    // id still holds the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
