/*
 * Binds comment_dialog, a RelativeLayout root holding two image views, a ConstraintLayout content
 * area and two text views. inflate passes the new root to bind. bind finds all five children by id
 * in a fixed order. Either every field is filled and non-null, or a NullPointerException names the
 * first id that was not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class CommentDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerLayout;

  /**
   * A ConstraintLayout found below the root by the content id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView known;

  @NonNull
  public final TextView scoringRules;

  @NonNull
  public final ImageView topLayout;

  private CommentDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerLayout,
      @NonNull ConstraintLayout content, @NonNull TextView known, @NonNull TextView scoringRules,
      @NonNull ImageView topLayout) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.content = content;
    this.known = known;
    this.scoringRules = scoringRules;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the dialog's own root instead of the parent. That
    // root is what bind needs, and addView attaches it below only when asked.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Searches run center_layout, content, known, scoring_rules, top_layout, and each assigns id
    // first. If known is missing, the break happens after two successful lookups, scoring_rules
    // and top_layout are skipped, and the message names known.
    missingId: {
      id = R.id.center_layout;
      ImageView centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.known;
      TextView known = ViewBindings.findChildViewById(rootView, id);
      if (known == null) {
        break missingId;
      }

      id = R.id.scoring_rules;
      TextView scoringRules = ViewBindings.findChildViewById(rootView, id);
      if (scoringRules == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ImageView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CommentDialogBinding((RelativeLayout) rootView, centerLayout, content, known,
          scoringRules, topLayout);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
