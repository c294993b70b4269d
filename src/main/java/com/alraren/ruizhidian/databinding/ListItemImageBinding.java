/*
 * Gives typed access to the four child views of the list_item_image layout, whose root is a
 * SquareFrameLayout. Both inflate overloads create the view detached, optionally add it to a
 * parent, and pass it to bind. bind checks the children in order and fails with the name of the
 * first missing one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.selectimage.SquareFrameLayout;
import com.alraren.ruizhidian.view.selectimage.SquaredImageView;

public final class ListItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final SquaredImageView image;

  @NonNull
  public final View mask;

  private ListItemImageBinding(@NonNull SquareFrameLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView checkmark, @NonNull SquaredImageView image, @NonNull View mask) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.checkmark = checkmark;
    this.image = image;
    this.mask = mask;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params. Attaching is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run add_btn, checkmark, image, mask. If the first two succeed and image is absent,
    // id is R.id.image when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.image;
      SquaredImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here even when all four children were found.
      return new ListItemImageBinding((SquareFrameLayout) rootView, addBtn, checkmark, image, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
