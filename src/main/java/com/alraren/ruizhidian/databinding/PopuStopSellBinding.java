/*
 * Binds the popu_stop_sell layout under a LinearLayout root. It holds three text views, a close
 * image, a content layout and two RecyclerViews. inflate builds the tree and optionally attaches
 * it to a parent before calling bind. bind looks up seven children in field order and returns a
 * holder only when all of them are present. Otherwise the first missing ID ends the search and is
 * reported by resource name. Adapters for the two lists are not set here; the holder only exposes
 * the widgets.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuStopSellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView busView;

  /**
   * One of two RecyclerViews, found under R.id.buyRecyclerView. The other is found under
   * R.id.unpurchasable_view.
   */
  @NonNull
  public final RecyclerView buyRecyclerView;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final ImageView closeView;

  /**
   * Assigned the root directly in bind, so it is never a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView remindView;

  @NonNull
  public final RecyclerView unpurchasableView;

  private PopuStopSellBinding(@NonNull LinearLayout rootView, @NonNull TextView busView,
      @NonNull RecyclerView buyRecyclerView, @NonNull TextView buyView,
      @NonNull ImageView closeView, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutContent, @NonNull TextView remindView,
      @NonNull RecyclerView unpurchasableView) {
    this.rootView = rootView;
    this.busView = busView;
    this.buyRecyclerView = buyRecyclerView;
    this.buyView = buyView;
    this.closeView = closeView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.remindView = remindView;
    this.unpurchasableView = unpurchasableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuStopSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuStopSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; the explicit addView below decides whether
    // the root is attached.
    View root = inflater.inflate(R.layout.popu_stop_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuStopSellBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order is bus_view, buyRecyclerView, buy_view, close_view, layout_content,
    // remind_view, unpurchasable_view. For example, if both buy_view and remind_view are missing,
    // the exception names only buy_view.
    missingId: {
      id = R.id.bus_view;
      TextView busView = ViewBindings.findChildViewById(rootView, id);
      if (busView == null) {
        break missingId;
      }

      id = R.id.buyRecyclerView;
      RecyclerView buyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buyRecyclerView == null) {
        break missingId;
      }

      id = R.id.buy_view;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // Cast rather than found by ID, because the child search does not match the root itself.
      // This line runs only once the first four lookups have succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.remind_view;
      TextView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.unpurchasable_view;
      RecyclerView unpurchasableView = ViewBindings.findChildViewById(rootView, id);
      if (unpurchasableView == null) {
        break missingId;
      }

      // The root cast repeats the one above and returns the same object as container.
      return new PopuStopSellBinding((LinearLayout) rootView, busView, buyRecyclerView, buyView,
          closeView, container, layoutContent, remindView, unpurchasableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
