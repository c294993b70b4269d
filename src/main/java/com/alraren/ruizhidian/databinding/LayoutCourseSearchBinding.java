/*
 * Inflates the course search layout, whose root is a LinearLayout, and collects its views by ID
 * into public fields. The three-argument inflate is the main entry, and the one-argument form
 * passes no parent. Both end in bind, which checks each ID in order and throws naming the first
 * one not found. searchLayoutLl is not looked up, because it is the root itself.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutCourseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final FrameLayout flSearchBack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout searchLayoutLl;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final RelativeLayout topLayout;

  private LayoutCourseSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImage,
      @NonNull EditText editSearch, @NonNull FrameLayout flSearchBack, @NonNull ImageView image,
      @NonNull ImageView ivBack, @NonNull LinearLayout searchLayoutLl,
      @NonNull TextView searchTv, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.clearImage = clearImage;
    this.editSearch = editSearch;
    this.flSearchBack = flSearchBack;
    this.image = image;
    this.ivBack = ivBack;
    this.searchLayoutLl = searchLayoutLl;
    this.searchTv = searchTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root, so callers must add getRoot() to a hierarchy themselves.
   */
  @NonNull
  public static LayoutCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout parameters for the root,
    // while the attachment itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_course_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseSearchBinding bind(@NonNull View rootView) {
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

      id = R.id.fl_search_back;
      FrameLayout flSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (flSearchBack == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is taken as searchLayoutLl with no ID lookup, so this field and getRoot() refer
      // to the same LinearLayout. A root of any other type fails here with ClassCastException.
      LinearLayout searchLayoutLl = (LinearLayout) rootView;

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new LayoutCourseSearchBinding((LinearLayout) rootView, clearImage, editSearch,
          flSearchBack, image, ivBack, searchLayoutLl, searchTv, topLayout);
    }
    // Reached only after a break, with id still holding the ID that came back null. For example,
    // it is R.id.image when clear_image, edit_search, fl_search_back and iv_back were found but
    // image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
