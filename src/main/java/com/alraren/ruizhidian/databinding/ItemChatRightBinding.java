/*
 * Binds the bubble container, image content and text content of an inflated item_chat_right layout
 * to typed fields. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves the three children in order and builds the binding only when all are present; otherwise
 * it throws with the resource name of the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout <code>item_chat_right.xml</code>.
 */
public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children, so it is a view below the root and never the root itself.
   */
  @NonNull
  public final FrameLayout flBubbleContainer;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TextView tvContent;

  private ItemChatRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBubbleContainer, @NonNull ShapeableImageView ivContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flBubbleContainer = flBubbleContainer;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root keep layout attributes resolved
    // for that parent's type.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is checked first, so a layout missing all three views reports
      // fl_bubble_container.
      id = R.id.fl_bubble_container;
      FrameLayout flBubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBubbleContainer == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemChatRightBinding((ConstraintLayout) rootView, flBubbleContainer, ivContent,
          tvContent);
    }
    // getResourceName turns the numeric id into a package:type/entry string, for example one
    // ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
