/*
 * Connects the item_crhr_review layout to typed fields: a title TextView and a
 * CRSupervisorCommentView inside a ConstraintLayout root. Both inflate overloads end in bind,
 * which requires both children. bind either returns the holder or throws, naming the first id not
 * found.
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
import com.alraren.ruizhidian.chinesereading.CRSupervisorCommentView;

public final class ItemCrhrReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CRSupervisorCommentView commentView;

  /**
   * tv_title is kept as titleText and view_comment as commentView.
   */
  private ItemCrhrReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull CRSupervisorCommentView viewComment) {
    this.rootView = rootView;
    this.titleText = tvTitle;
    this.commentView = viewComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrhrReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrhrReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. Attaching happens afterwards through
    // addView, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.item_crhr_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrhrReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_comment;
      // The view with id view_comment must be a CRSupervisorCommentView, or the typed assignment
      // fails with ClassCastException.
      CRSupervisorCommentView viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      return new ItemCrhrReviewBinding((ConstraintLayout) rootView, tvTitle, viewComment);
    }
    // When tv_title is missing, the message names it and view_comment is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
