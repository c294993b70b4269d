/*
 * Wraps the activity_order_list layout: inflate builds the view tree and passes it to bind, which
 * looks up four required children by ID and stores them with the LinearLayout root in one holder
 * of final fields. Callers then read these fields instead of repeating lookups. If any child is
 * missing, bind throws instead of returning a partly filled holder.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyView,
      @NonNull RecyclerView recycleView, @NonNull CustomSmartRefreshLayout refreshLayout) {
    this.root = rootView;
    this.emptyContainer = emptyContainer;
    this.emptyView = emptyView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater take layout params from parent but leaves attaching to
    // the next step; with attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set just before each lookup, so when one returns null and the block is left early, id
    // still holds that view's ID for the message below.
    missingId: {
      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityOrderListBinding((LinearLayout) rootView, emptyContainer, emptyView,
          recycleView, refreshLayout);
    }
    // getResourceName gives the full package:id/entry form, so a missing empty_view is reported as
    // ...:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
