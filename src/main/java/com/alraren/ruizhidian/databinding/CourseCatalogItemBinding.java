/*
 * Holds typed references to the five child views of the course_catalog_item layout plus its root.
 * inflate builds the layout and hands its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks each child up by id in a fixed order and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class CourseCatalogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ImageView tagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView tvDate;

  private CourseCatalogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull ImageView tagView, @NonNull TextView titleView,
      @NonNull View topLineView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.tagView = tagView;
    this.titleView = titleView;
    this.topLineView = topLineView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. The add is done by hand
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCatalogItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CourseCatalogItemBinding((ConstraintLayout) rootView, bottomLineView, tagView,
          titleView, topLineView, tvDate);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
