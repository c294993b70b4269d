/*
 * Binds the three views of the activity_study_history layout to fields. inflate builds the tree
 * and delegates to bind. bind looks up each view in turn and throws a NullPointerException naming
 * the first one that is absent. getRoot returns the FrameLayout at the top of the tree.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityStudyHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout csrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  private ActivityStudyHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSmartRefreshLayout csrLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.csrLayout = csrLayout;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; the view is
    // attached below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing ID here for the error message.
    int id;
    // A failed lookup breaks to the throw after this block. With csr_layout and tv_no_data both
    // missing, the first in order, csr_layout, is reported.
    missingId: {
      id = R.id.csr_layout;
      CustomSmartRefreshLayout csrLayout = ViewBindings.findChildViewById(rootView, id);
      if (csrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityStudyHistoryBinding((FrameLayout) rootView, csrLayout, recyclerView,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
