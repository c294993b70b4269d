/*
 * Wraps answer_picselced_view_layout: a ConstraintLayout root holding three ShapeableImageView
 * slots and a picCount text view. Both inflate overloads end in bind, which resolves firstImage,
 * pic_count, secondImage and threeImage in that order and builds the binding only if all four
 * exist. Since every field is final and bind rejects any null lookup, code holding the binding can
 * set images and the count text without null checks.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AnswerPicselcedViewLayoutBinding implements ViewBinding {
  /**
   * The root's type fixes what getRoot() returns; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final TextView picCount;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final ShapeableImageView threeImage;

  private AnswerPicselcedViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView firstImage, @NonNull TextView picCount,
      @NonNull ShapeableImageView secondImage, @NonNull ShapeableImageView threeImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.picCount = picCount;
    this.secondImage = secondImage;
    this.threeImage = threeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerPicselcedViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerPicselcedViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root even when a parent is given;
    // attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_picselced_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerPicselcedViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Lookup order differs from the field layout on screen: pic_count is checked second, so a
    // layout lacking both pic_count and secondImage reports pic_count.
    missingId: {
      id = R.id.firstImage;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.pic_count;
      TextView picCount = ViewBindings.findChildViewById(rootView, id);
      if (picCount == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.threeImage;
      ShapeableImageView threeImage = ViewBindings.findChildViewById(rootView, id);
      if (threeImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new AnswerPicselcedViewLayoutBinding((ConstraintLayout) rootView, firstImage, picCount,
          secondImage, threeImage);
    }
    // For a layout lacking threeImage this yields "Missing required view with ID:
    // com.alraren.ruizhidian:id/threeImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
