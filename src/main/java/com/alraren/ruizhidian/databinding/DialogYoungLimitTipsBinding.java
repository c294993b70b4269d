/*
 * Holds the views of the dialog_young_limit_tips layout, whose root is a MagicLayout containing an
 * AutoWrapTextView body and three TextViews for the title and the left and right text. inflate
 * builds the tree and passes it to bind. bind casts the root, then resolves four child ids in
 * order and throws with the first absent one. The root is exposed both through getRoot and as the
 * public container field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AutoWrapTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogYoungLimitTipsBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final MagicLayout container;

  @NonNull
  public final AutoWrapTextView content;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  private DialogYoungLimitTipsBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull AutoWrapTextView content, @NonNull TextView left,
      @NonNull TextView right, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.left = left;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoungLimitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoungLimitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only lends layout
    // params. The manual addView runs only when attachToParent is true, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_young_limit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoungLimitTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than lookup. A root that is not a
      // MagicLayout throws ClassCastException here, before any child is checked.
      MagicLayout container = (MagicLayout) rootView;

      id = R.id.tv_content;
      // The body is typed as AutoWrapTextView. If tv_content is declared as a different view
      // class, this assignment throws ClassCastException rather than the missing-view error.
      AutoWrapTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogYoungLimitTipsBinding((MagicLayout) rootView, container, content, left,
          right, title);
    }
    // Example: if tv_right is missing, content and left were already found, tv_title is never
    // looked up, and the message ends with the full resource name of tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
