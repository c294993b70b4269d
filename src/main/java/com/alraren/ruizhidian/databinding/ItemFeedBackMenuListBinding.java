/*
 * Wraps the item_feed_back_menu_list layout: a plain bottom View, a LinearLayout item container
 * and a title text under a ConstraintLayout root. inflate creates the tree, and bind resolves the
 * three children by id, failing fast on the first one that is missing. getRoot returns the whole
 * tree.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemFeedBackMenuListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView title;

  private ItemFeedBackMenuListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout itemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemContainer = itemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_back_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackMenuListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that, on a break, the code after the
      // block knows which view was missing. For example, a layout lacking item_container stops at
      // the second step and reports item_container.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the binding is non-null.
      return new ItemFeedBackMenuListBinding((ConstraintLayout) rootView, bottomView, itemContainer,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
