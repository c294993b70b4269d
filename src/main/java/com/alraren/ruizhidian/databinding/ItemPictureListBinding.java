/*
 * Binds the item_picture_list layout: a ConstraintLayout root with an add LinearLayout, a close
 * ImageView and an RCImageView. inflate builds the tree and passes it to bind, which checks the
 * three ids in order and builds the binding only when all are found. The private constructor
 * stores the references once.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemPictureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A field found under the add_view id. It is unrelated to ViewGroup.addView, since this class is
   * not a view.
   */
  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RCImageView imageView;

  private ItemPictureListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addView,
      @NonNull ImageView closeView, @NonNull RCImageView imageView) {
    this.root = rootView;
    this.addView = addView;
    this.closeView = closeView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually afterwards, so the inflater only uses parent for layout params. A
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Lookups run in the order add_view, close_view, image_view. The first null stops the rest and
    // sets the reported id.
    missingId: {
      id = R.id.add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RCImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different root type raises ClassCastException
      // instead of the missing-view error.
      return new ItemPictureListBinding((ConstraintLayout) rootView, addView, closeView, imageView);
    }
    // For a missing close_view, id is R.id.close_view here and the message ends in id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
