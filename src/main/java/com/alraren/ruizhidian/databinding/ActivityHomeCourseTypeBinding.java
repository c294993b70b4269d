/*
 * Maps the activity_home_course_type layout to two typed fields: a LinearLayout container and a
 * RecyclerView. Inflation passes the root to bind, which checks both ids in order and throws a
 * NullPointerException naming the first one missing.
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

public final class ActivityHomeCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout gridContainer;

  @NonNull
  public final RecyclerView gridView;

  private ActivityHomeCourseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridContainer, @NonNull RecyclerView gridView) {
    this.root = rootView;
    this.gridContainer = gridContainer;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_home_course_type, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing both grid_container and grid_view.
   */
  @NonNull
  public static ActivityHomeCourseTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.grid_container;
      LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. A root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new ActivityHomeCourseTypeBinding((LinearLayout) rootView, gridContainer, gridView);
    }
    // If grid_container is present but grid_view is not, id is R.id.grid_view here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
