/*
 * Inflates the activity_address layout, or binds an existing view of it, and exposes three
 * required children (a TextView, a LinearLayout and a RecyclerView) beside the LinearLayout root.
 * Both inflate overloads end in bind, which returns a complete binding or throws
 * NullPointerException naming the first ID not found.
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

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addView,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.addView = addView;
    this.emptyContainer = emptyContainer;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attachment, if requested, is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in the order add_view, empty_container, recycleView. If both of the last
    // two are missing, only empty_container is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.add_view;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new ActivityAddressBinding((LinearLayout) rootView, addView, emptyContainer,
          recycleView);
    }
    // Builds the message from the resource name of whichever ID was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
