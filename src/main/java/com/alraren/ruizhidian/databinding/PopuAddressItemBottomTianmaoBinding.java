/*
 * Binds the popu_address_item_bottom_tianmao layout: a LinearLayout root with a bare View, an
 * inner LinearLayout and three TextViews. Either inflate overload builds the tree and hands its
 * root to bind. bind performs five id lookups and either returns the finished binding or throws
 * naming the first missing id. Unlike the dada bottom item, it has no selectView.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuAddressItemBottomTianmaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView letterView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so bind is the only caller, and each argument has been checked non-null before it
   * gets here.
   */
  private PopuAddressItemBottomTianmaoBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomView, @NonNull LinearLayout itemContainer, @NonNull TextView letterView,
      @NonNull TextView nameView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemContainer = itemContainer;
    this.letterView = letterView;
    this.nameView = nameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressItemBottomTianmaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressItemBottomTianmaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_address_item_bottom_tianmao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: when item_container is absent, bottom_view passes and the break leaves id at
   * R.id.item_container. getResourceName then yields a package:id/item_container string, which is
   * appended to the fixed message prefix.
   */
  @NonNull
  public static PopuAddressItemBottomTianmaoBinding bind(@NonNull View rootView) {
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

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout root
      // is another type.
      return new PopuAddressItemBottomTianmaoBinding((LinearLayout) rootView, bottomView,
          itemContainer, letterView, nameView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
