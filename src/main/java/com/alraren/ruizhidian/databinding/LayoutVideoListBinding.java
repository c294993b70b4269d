/*
 * Binds the views of layout_video_list, whose root is a LinearLayout holding a title bar, a
 * refresh container and a RecyclerView. Either inflate overload produces the root view and passes
 * it to bind. bind looks up five required children by id and wraps them in a holder of final
 * references, throwing with the resource name of the first one missing. getRoot returns that same
 * LinearLayout for the caller to place on screen.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.SolveConflictSmartRefreshLayout;

public final class LayoutVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final SolveConflictSmartRefreshLayout csrLayout;

  @NonNull
  public final ImageView ivVideoBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private LayoutVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleLayout,
      @NonNull SolveConflictSmartRefreshLayout csrLayout, @NonNull ImageView ivVideoBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.csrLayout = csrLayout;
    this.ivVideoBack = ivVideoBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root receives layout params suited to it, and attachment is
    // left to the explicit addView below. An attachToParent of true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root, because it is cast to that type once every
   * child has been found.
   */
  @NonNull
  public static LayoutVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving its id in id for the
    // error message after the block.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.csr_layout;
      SolveConflictSmartRefreshLayout csrLayout = ViewBindings.findChildViewById(rootView, id);
      if (csrLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes only after all five children are found, so a root of the wrong type that
      // also lacks children fails with the missing-id message first.
      return new LayoutVideoListBinding((LinearLayout) rootView, clTitleLayout, csrLayout,
          ivVideoBack, recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
