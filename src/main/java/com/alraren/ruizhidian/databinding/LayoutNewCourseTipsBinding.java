/*
 * Binds the views of the layout_new_course_tips layout into one object with typed fields, so
 * callers reach the arrow icon, the see-all row, the course list and the all-courses label without
 * their own lookups. inflate adds the layout's content straight into a given parent and then calls
 * bind on that same parent, so the parent itself becomes the binding's root. bind looks up each
 * child ID in a fixed order and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * @noinspection unused
 */
public final class LayoutNewCourseTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final RecyclerView rvNewCourse;

  @NonNull
  public final TextView tvAllCourse;

  private LayoutNewCourseTipsBinding(@NonNull View rootView, @NonNull ImageView ivArrowIcon,
      @NonNull LinearLayout llSeeAll, @NonNull RecyclerView rvNewCourse,
      @NonNull TextView tvAllCourse) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.llSeeAll = llSeeAll;
    this.rvNewCourse = rvNewCourse;
    this.tvAllCourse = tvAllCourse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCourseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Passing the parent with no attach flag adds the inflated content to it, which is why the
    // parent, not the returned view, is handed to bind and later returned by getRoot.
    inflater.inflate(R.layout.layout_new_course_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNewCourseTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the ID that failed; for
    // example if ll_see_all is absent, id equals R.id.ll_see_all, the last two lookups never run,
    // and that ID's name goes into the exception.
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_see_all;
      LinearLayout llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.rv_new_course;
      RecyclerView rvNewCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvNewCourse == null) {
        break missingId;
      }

      id = R.id.tv_all_course;
      TextView tvAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCourse == null) {
        break missingId;
      }

      return new LayoutNewCourseTipsBinding(rootView, ivArrowIcon, llSeeAll, rvNewCourse,
          tvAllCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
