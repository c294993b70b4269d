/*
 * Binds the popu_home_item layout: a root LinearLayout with an age TextView, a select ImageView
 * and an inner LinearLayout. The inflate overloads inflate the tree and call bind. bind looks each
 * child up by id and throws NullPointerException naming the first one missing. Fields are final
 * and set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageView;

  /**
   * Unlike container in the sibling bindings, this view is found by an id lookup below the root.
   * It is not taken from the root itself.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView selectView;

  private PopuHomeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ageView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView selectView) {
    this.rootView = rootView;
    this.ageView = ageView;
    this.itemContainer = itemContainer;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only influences the root's layout params. When attachToParent is true, addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order age_view, item_container, select_view, so the first id in that order
    // that isn't found is the one reported.
    missingId: {
      id = R.id.age_view;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views. The root cast throws
      // ClassCastException for a non-LinearLayout root.
      return new PopuHomeItemBinding((LinearLayout) rootView, ageView, itemContainer, selectView);
    }
    // id still holds the lookup that failed, since every assignment comes immediately before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
