/*
 * Gives typed access to the six children of the popu_address_item_bottom_dada layout under a
 * LinearLayout root: a plain View, an inner LinearLayout, three TextViews and an ImageView.
 * Construction runs through bind, which finds each child by id. It stops at the first missing one
 * with a NullPointerException; otherwise it passes all six to the private constructor.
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

public final class PopuAddressItemBottomDadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever widget class carries bottom_view in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView letterView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView selectView;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only from bind, after each argument was confirmed non-null.
   */
  private PopuAddressItemBottomDadaBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout itemContainer, @NonNull TextView letterView,
      @NonNull TextView nameView, @NonNull ImageView selectView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemContainer = itemContainer;
    this.letterView = letterView;
    this.nameView = nameView;
    this.selectView = selectView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressItemBottomDadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressItemBottomDadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the inflater returns it instead of parent. Attaching is
    // then done by hand only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_address_item_bottom_dada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks go bottom_view, item_container, letter_view, name_view, select_view, title_view. If
   * select_view alone is missing, five lookups run, id ends as R.id.select_view and the message
   * names it; title_view is never checked.
   */
  @NonNull
  public static PopuAddressItemBottomDadaBinding bind(@NonNull View rootView) {
    // A missing child leaves id set to its resource and breaks out to the error below.
    int id;
    missingId: {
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

      id = R.id.letter_view;
      TextView letterView = ViewBindings.findChildViewById(rootView, id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found.
      return new PopuAddressItemBottomDadaBinding((LinearLayout) rootView, bottomView, itemContainer,
          letterView, nameView, selectView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
