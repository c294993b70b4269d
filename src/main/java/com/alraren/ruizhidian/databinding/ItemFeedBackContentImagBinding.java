/*
 * Binds the three views of the item_feed_back_content_imag layout to final fields: two ImageViews
 * and an RCImageView. inflate builds the tree, optionally appends it to a parent, then passes it
 * to bind. bind resolves each child id in order and throws with the resource name of the first one
 * that is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemFeedBackContentImagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RCImageView contentImage;

  private ItemFeedBackContentImagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull ImageView closeIcon,
      @NonNull RCImageView contentImage) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.closeIcon = closeIcon;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackContentImagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackContentImagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_back_content_imag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackContentImagBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and break out at the first null, so only that id is reported.
    // For example, if add_view and image_view were both missing, the message would name add_view
    // only.
    missingId: {
      id = R.id.add_view;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      RCImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other type fails
      // here with ClassCastException.
      return new ItemFeedBackContentImagBinding((ConstraintLayout) rootView, addIcon, closeIcon,
          contentImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
