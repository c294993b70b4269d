/*
 * Gives typed access to the two TextViews of the activity_course_evaluate_commit_success layout,
 * whose root is a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up
 * back_view, then mine_evaluate_view, and builds the binding only if both exist; otherwise it
 * throws naming the missing one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityCourseEvaluateCommitSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView mineEvaluateView;

  private ActivityCourseEvaluateCommitSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backView, @NonNull TextView mineEvaluateView) {
    this.rootView = rootView;
    this.backView = backView;
    this.mineEvaluateView = mineEvaluateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseEvaluateCommitSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseEvaluateCommitSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only lends layout params. The addView below
    // does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_evaluate_commit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseEvaluateCommitSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If back_view is missing, the lookup of mine_evaluate_view never runs, so the message names
    // only back_view.
    missingId: {
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.mine_evaluate_view;
      TextView mineEvaluateView = ViewBindings.findChildViewById(rootView, id);
      if (mineEvaluateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCourseEvaluateCommitSuccessBinding((LinearLayout) rootView, backView,
          mineEvaluateView);
    }
    // The id still holds the value of the lookup that failed, so its resource name identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
