/*
 * Holds typed references to the views of the layout_study_center_title layout: a ConstraintLayout
 * root with an ImageView, an OuterCourseLayout and a TextView. Callers get an instance in one of
 * two ways. inflate builds the view tree and hands it to bind, or bind is called directly on a
 * tree that already exists. bind resolves every child by id once, so callers read the public
 * fields instead of searching the tree.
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
import com.alraren.ruizhidian.view.OuterCourseLayout;

public final class LayoutStudyCenterTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final OuterCourseLayout outerCourseLayout;

  @NonNull
  public final TextView tvHistory;

  private LayoutStudyCenterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull OuterCourseLayout outerCourseLayout,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.outerCourseLayout = outerCourseLayout;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout params from the parent, while false
    // keeps the root detached so that the flag below decides attachment. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_study_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyCenterTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.outer_course_layout;
      OuterCourseLayout outerCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerCourseLayout == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new LayoutStudyCenterTitleBinding((ConstraintLayout) rootView, ivMore,
          outerCourseLayout, tvHistory);
    }
    // id still holds the last id tried, so if iv_more is found but outer_course_layout is not, the
    // message names outer_course_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
