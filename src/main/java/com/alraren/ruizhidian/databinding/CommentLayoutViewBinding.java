/*
 * Binds comment_layout_view, a FrameLayout root holding a comment text view and an unread message
 * view. The root is exposed both through getRoot and as commentLayout. bind finds the two text
 * views by id and throws for the first one it does not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class CommentLayoutViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as commentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commentLayout;

  @NonNull
  public final TextView commentText;

  /**
   * Filled from the un_red_msg id through the unRedMsg constructor parameter.
   */
  @NonNull
  public final AppCompatTextView unReadMsg;

  private CommentLayoutViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commentLayout, @NonNull TextView commentText,
      @NonNull AppCompatTextView unRedMsg) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.unReadMsg = unRedMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root rather than the parent. The parent only
    // supplies layout params, and addView attaches it below when requested.
    View root = inflater.inflate(R.layout.comment_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLayoutViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The container is the root itself. A root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      final FrameLayout commentLayout = (FrameLayout) rootView;

      // comment_text is searched before un_red_msg. A missing comment_text breaks with id set to
      // it, and un_red_msg is never looked up.
      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.un_red_msg;
      AppCompatTextView unRedMsg = ViewBindings.findChildViewById(rootView, id);
      if (unRedMsg == null) {
        break missingId;
      }

      return new CommentLayoutViewBinding((FrameLayout) rootView, commentLayout, commentText,
          unRedMsg);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
