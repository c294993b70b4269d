/*
 * Binds the two required children of the activity_feed_menu_list layout, the LinearLayout with id
 * empty_container and the RecyclerView, under a ConstraintLayout root. The inflate overloads build
 * the layout and hand its root to bind. bind checks each child and either returns a new instance
 * or throws a NullPointerException naming the missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityFeedMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes from bind with both children already checked for null.
   */
  private ActivityFeedMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is returned for bind;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedMenuListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A layout missing both views reports empty_container, because it is checked first.
    missingId: {
      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityFeedMenuListBinding((ConstraintLayout) rootView, emptyContainer,
          recyclerView);
    }
    // getResourceName gives the full package:id/name form of the missing id, for example ending in
    // id/recyclerView when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
