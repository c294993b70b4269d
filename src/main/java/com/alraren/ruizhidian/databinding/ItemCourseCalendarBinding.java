/*
 * Binds the item_course_calendar layout, whose root view is itself a RecyclerView, so bind does no
 * child lookup and just casts and stores the root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class ItemCourseCalendarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, so getRoot() and dates return one RecyclerView.
   */
  @NonNull
  public final RecyclerView dates;

  private ItemCourseCalendarBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvDate) {
    this.rootView = rootView;
    this.dates = rvDate;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand so that bind receives the RecyclerView root, not the parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_course_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCalendarBinding bind(@NonNull View rootView) {
    // This check is explicit because there is no lookup that could fail; a root that is not a
    // RecyclerView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvDate = (RecyclerView) rootView;

    return new ItemCourseCalendarBinding((RecyclerView) rootView, rvDate);
  }
}
