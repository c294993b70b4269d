/*
 * Binds a select-course layout whose LinearLayout root contains one RecyclerView, which is found
 * by ID and exposed as a final field. inflate builds the tree from the layout resource and passes
 * its root to bind. bind either constructs the binding or throws when the list view is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * A view binding for layout: {@code R.layout.activity_select_course}
 */
public final class ActivitySelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID rvCourseList, so the field name differs from the ID.
   */
  @NonNull
  public final RecyclerView courseList;

  private ActivitySelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseList) {
    this.rootView = rootView;
    this.courseList = rvCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the layout root.
    // Attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCourseList;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      return new ActivitySelectCourseBinding((LinearLayout) rootView, rvCourseList);
    }
    // Reached only when the single lookup fails, so the message always names rvCourseList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
