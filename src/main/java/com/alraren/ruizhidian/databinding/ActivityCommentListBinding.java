/*
 * Binds the activity_comment_list layout to its two child views, a RecyclerView and a
 * CustomSmartRefreshLayout, under a ConstraintLayout root. The inflate overloads build the tree
 * and call bind, which looks up both ids and builds the binding only when both exist.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView commentListRv;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  private ActivityCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentListRv, @NonNull CustomSmartRefreshLayout refreshLayout) {
    this.root = rootView;
    this.commentListRv = commentListRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root that bind
    // expects. Attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // With two lookups, the error names comment_list_rv whenever that view is absent, whatever the
    // state of refreshLayout. It names refreshLayout only when the list view was found.
    missingId: {
      id = R.id.comment_list_rv;
      RecyclerView commentListRv = ViewBindings.findChildViewById(rootView, id);
      if (commentListRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ActivityCommentListBinding((ConstraintLayout) rootView, commentListRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
