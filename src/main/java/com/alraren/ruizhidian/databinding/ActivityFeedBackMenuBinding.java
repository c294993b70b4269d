/*
 * Holds typed references to the views of the activity_feed_back_menu layout, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up the seven required children in a fixed order. It then either wraps
 * them, with the root, in a new instance whose fields never change, or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same
 * ConstraintLayout that bind received.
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
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityFeedBackMenuBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView feedView;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llNetWorkErrorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNetWorkErrorLabel;

  /**
   * Private, so bind is the only way to build an instance, and every field has therefore passed
   * its null check.
   */
  private ActivityFeedBackMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull TextView feedView,
      @NonNull ImageView ivErrorIcon, @NonNull LinearLayout llNetWorkErrorLayout,
      @NonNull RecyclerView recyclerView, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull TextView tvNetWorkErrorLabel) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.feedView = feedView;
    this.ivErrorIcon = ivErrorIcon;
    this.llNetWorkErrorLayout = llNetWorkErrorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNetWorkErrorLabel = tvNetWorkErrorLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is not attached;
   * the caller must place it.
   */
  @NonNull
  public static ActivityFeedBackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent instead of the
    // layout root, and bind needs the layout root. Passing parent still lets the root's layout
    // params be built from it.
    View root = inflater.inflate(R.layout.activity_feed_back_menu, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before bind runs, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so the order of lookups decides which id is
    // reported when several views are absent.
    missingId: {
      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.feed_view;
      TextView feedView = ViewBindings.findChildViewById(rootView, id);
      if (feedView == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.llNetWorkErrorLayout;
      LinearLayout llNetWorkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorkErrorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNetWorkErrorLabel;
      TextView tvNetWorkErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkErrorLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if bind
      // is given a root that is not a ConstraintLayout.
      return new ActivityFeedBackMenuBinding((ConstraintLayout) rootView, emptyContainer, feedView,
          ivErrorIcon, llNetWorkErrorLayout, recyclerView, refreshLayout, tvNetWorkErrorLabel);
    }
    // Example: if feed_view is absent, id still holds R.id.feed_view, getResourceName turns it
    // into the form package:id/feed_view, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
