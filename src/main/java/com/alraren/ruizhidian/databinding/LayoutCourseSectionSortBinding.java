/*
 * Inflates the section sort layout directly into a required parent and binds the sort icon and
 * sort label found beneath it. The parent is what getRoot returns. bind fails with a
 * NullPointerException naming the first of the two IDs it cannot find.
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

public final class LayoutCourseSectionSortBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, which can contain views besides the two bound here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final TextView tvSort;

  private LayoutCourseSectionSortBinding(@NonNull View rootView, @NonNull ImageView ivSortIcon,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivSortIcon = ivSortIcon;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseSectionSortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Content goes straight into parent, so calling this twice on one parent adds a second copy of
    // the views.
    inflater.inflate(R.layout.layout_course_section_sort, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCourseSectionSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_sort_icon;
      ImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIcon == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new LayoutCourseSectionSortBinding(rootView, ivSortIcon, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
