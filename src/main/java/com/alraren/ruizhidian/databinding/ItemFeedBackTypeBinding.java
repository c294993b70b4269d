/*
 * Binds the item_feed_back_type layout, whose root ConstraintLayout doubles as the item container
 * and holds a single title text. bind needs only one child lookup, so it throws directly instead
 * of using a labeled block.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemFeedBackTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemTypeTitle;

  private ItemFeedBackTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView itemTypeTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemTypeTitle = itemTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_back_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackTypeBinding bind(@NonNull View rootView) {
    // The root is itself the container: rootView and itemContainer refer to the same object, cast
    // without a lookup.
    ConstraintLayout itemContainer = (ConstraintLayout) rootView;

    // Looked up as a plain View and cast to TextView only when the binding is constructed, so a
    // view of another type with this id passes the null check but fails the cast.
    View itemTypeTitle = ViewBindings.findChildViewById(rootView, R.id.item_type_title_view);
    if (itemTypeTitle == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_type_title_view)));
    }

    return new ItemFeedBackTypeBinding((ConstraintLayout) rootView, itemContainer,
        (TextView) itemTypeTitle);
  }
}
