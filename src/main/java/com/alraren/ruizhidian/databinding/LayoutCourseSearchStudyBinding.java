/*
 * Binds the search bar layout whose root is a RelativeLayout, exposing its clear icon, text field,
 * image and search text as fields. Either inflate form ends in bind, which requires all four IDs
 * and otherwise throws naming the first missing one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutCourseSearchStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView searchTv;

  private LayoutCourseSearchStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearImage, @NonNull EditText editSearch, @NonNull ImageView image,
      @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.editSearch = editSearch;
    this.image = image;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseSearchStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and only shapes the layout parameters. With
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutCourseSearchStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_search_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseSearchStudyBinding bind(@NonNull View rootView) {
    // Keeps the current ID outside the labeled block so the failure path below can report it.
    int id;
    missingId: {
      id = R.id.clear_image;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, so a different root class throws
      // ClassCastException here even though every child was found.
      return new LayoutCourseSearchStudyBinding((RelativeLayout) rootView, clearImage, editSearch,
          image, searchTv);
    }
    // Because the lookups run in order, a layout missing both image and searchTv reports image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
