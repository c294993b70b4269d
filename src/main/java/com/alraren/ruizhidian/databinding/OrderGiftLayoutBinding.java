/*
 * Binds the order_gift_layout view tree: a LinearLayout root with five required children,
 * including a separate gift container found by ID, an editable text field, and count, description
 * and update text views. inflate produces a detached root and passes it to bind. bind verifies the
 * children in a fixed order and throws with the resource name of the first missing one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class OrderGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView descView;

  /**
   * The only editable child; the rest are plain TextViews or a LinearLayout.
   */
  @NonNull
  public final EditText editView;

  /**
   * A descendant found by ID, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final TextView updateView;

  private OrderGiftLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countView,
      @NonNull TextView descView, @NonNull EditText editView,
      @NonNull LinearLayout giftContainer, @NonNull TextView updateView) {
    this.rootView = rootView;
    this.countView = countView;
    this.descView = descView;
    this.editView = editView;
    this.giftContainer = giftContainer;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same tree as
    // attaching during inflation. The difference is that the root is returned rather than the
    // parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.order_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGiftLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.gift_container;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.update_view;
      TextView updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before any ClassCastException from a non-LinearLayout root.
      return new OrderGiftLayoutBinding((LinearLayout) rootView, countView, descView, editView,
          giftContainer, updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
