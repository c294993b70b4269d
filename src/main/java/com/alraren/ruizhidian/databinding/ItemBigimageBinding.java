/*
 * Binds the item_bigimage layout to typed fields for a SubsamplingScaleImageView and a PhotoView
 * under a FrameLayout root. Callers either call inflate, which builds the view tree and then hands
 * it to bind, or call bind on a tree they already hold. bind looks up each child by id and returns
 * the binding only when every one is found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.alraren.ruizhidian.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemBigimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigImageView;

  @NonNull
  public final PhotoView photoView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps each
   * field non-null.
   */
  private ItemBigimageBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView bigImageView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.bigImageView = bigImageView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params for that
    // parent without adding it. The add happens below only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_bigimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigimageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bigImageView;
      SubsamplingScaleImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout. Any other root type throws
      // ClassCastException here, after both children were found.
      return new ItemBigimageBinding((FrameLayout) rootView, bigImageView, photoView);
    }
    // The message carries the full resource name, e.g. "com.alraren.ruizhidian:id/photoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
