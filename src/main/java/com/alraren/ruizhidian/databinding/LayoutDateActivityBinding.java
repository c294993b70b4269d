/*
 * Binds the layout_date_activity layout, exposing an ImageView, an ActivityProgressLayout, a
 * ResolveConflictsRecyclerView and a TextView. inflate attaches the layout to a required parent
 * and then binds that parent itself, so getRoot returns the caller's container rather than a newly
 * created view. bind can also be pointed at any view that already contains these four ids.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.ActivityProgressLayout;
import com.alraren.ruizhidian.view.ResolveConflictsRecyclerView;

public final class LayoutDateActivityBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever view was passed to bind, with no fixed type and no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ActivityProgressLayout activityProgressLayout;

  @NonNull
  public final ResolveConflictsRecyclerView dateRecyclerView;

  @NonNull
  public final TextView dateText;

  private LayoutDateActivityBinding(@NonNull View rootView, @NonNull ImageView ivDate,
      @NonNull ActivityProgressLayout layoutActivityProgress,
      @NonNull ResolveConflictsRecyclerView rvDate, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.dateIcon = ivDate;
    this.activityProgressLayout = layoutActivityProgress;
    this.dateRecyclerView = rvDate;
    this.dateText = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the parent is required, and a null one is rejected
   * before inflation with NullPointerException("parent").
   */
  @NonNull
  public static LayoutDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind searches
    // from parent rather than from the returned view.
    inflater.inflate(R.layout.layout_date_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDateActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // Lookups stop at the first missing id in the order ivDate, layoutActivityProgress, rvDate,
    // tvDate, and that id is the one named in the exception.
    missingId: {
      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.layoutActivityProgress;
      ActivityProgressLayout layoutActivityProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityProgress == null) {
        break missingId;
      }

      id = R.id.rvDate;
      ResolveConflictsRecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutDateActivityBinding(rootView, ivDate, layoutActivityProgress, rvDate, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
