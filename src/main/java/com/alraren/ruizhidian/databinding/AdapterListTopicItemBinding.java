/*
 * Wraps the adapter_list_topic_item layout. The inflate methods build the view tree from that
 * layout and pass its root to bind, which looks up the four required children by ID (bgImage,
 * content, nextImage and totalLive) and stores them, with the root, in final fields. Callers
 * either inflate a fresh row or bind a root they already hold, then reach the children through the
 * public fields. A missing child aborts binding with a NullPointerException naming the absent ID,
 * and the root must be a ConstraintLayout.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterListTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView totalLive;

  private AdapterListTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImage, @NonNull TextView content, @NonNull ImageView nextImage,
      @NonNull TextView totalLive) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.content = content;
    this.nextImage = nextImage;
    this.totalLive = totalLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout_ attributes have no container to produce
    // LayoutParams from, so they are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build LayoutParams and attaching is
    // done below; if attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_list_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order; e.g. with bg_image present and content absent, the message reads
    // "Missing required view with ID: <package>:id/content".
    missingId: {
      id = R.id.bg_image;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.totalLive;
      TextView totalLive = ViewBindings.findChildViewById(rootView, id);
      if (totalLive == null) {
        break missingId;
      }

      return new AdapterListTopicItemBinding((ConstraintLayout) rootView, bgImage, content,
          nextImage, totalLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
