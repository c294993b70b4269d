/*
 * Binds the layout_not_buy_course layout, whose one required child is the select-course TextView.
 * inflate merges the layout's content into the given parent and binds that parent as the root;
 * bind looks up the TextView and throws a NullPointerException naming the ID when it is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * @noinspection unused
 */
public final class LayoutNotBuyCourseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSelectCourse;

  private LayoutNotBuyCourseBinding(@NonNull View rootView, @NonNull TextView tvSelectCourse) {
    this.rootView = rootView;
    this.tvSelectCourse = tvSelectCourse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The parent itself becomes the root here, so getRoot returns the caller's own container
    // rather than a new view.
    inflater.inflate(R.layout.layout_not_buy_course, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNotBuyCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_select_course;
      TextView tvSelectCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourse == null) {
        break missingId;
      }

      return new LayoutNotBuyCourseBinding(rootView, tvSelectCourse);
    }
    // getResourceName turns the numeric ID into its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
