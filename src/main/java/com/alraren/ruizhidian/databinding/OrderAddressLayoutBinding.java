/*
 * Binds the order_address_layout view tree to six required child views: address, name and phone
 * texts, an arrow image, and an empty-state logo and description. The LinearLayout root itself
 * serves as the address container. inflate builds the layout and hands it to bind, which resolves
 * the children in a fixed order and either returns a populated binding or throws naming the first
 * missing ID.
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

public final class OrderAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields rather than searching
   * for it by ID.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView emptyAddressDesc;

  @NonNull
  public final ImageView emptyAddressLogo;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  private OrderAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressView,
      @NonNull ImageView arrowView, @NonNull TextView emptyAddressDesc,
      @NonNull ImageView emptyAddressLogo, @NonNull TextView nameView,
      @NonNull TextView phoneView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressView = addressView;
    this.arrowView = arrowView;
    this.emptyAddressDesc = emptyAddressDesc;
    this.emptyAddressLogo = emptyAddressLogo;
    this.nameView = nameView;
    this.phoneView = phoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached. A caller that asks to attach must pass a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.order_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAddressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The container is the root itself, so it is cast here instead of being looked up. A root
      // that is not a LinearLayout fails with a ClassCastException before any child is checked.
      LinearLayout addressContainer = (LinearLayout) rootView;

      // Lookups run top to bottom, so if both arrow_view and phone_view are absent, id still holds
      // arrow_view when the block is left, and that name appears in the message.
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.empty_address_desc;
      TextView emptyAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressDesc == null) {
        break missingId;
      }

      id = R.id.empty_address_logo;
      ImageView emptyAddressLogo = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressLogo == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      return new OrderAddressLayoutBinding((LinearLayout) rootView, addressContainer, addressView,
          arrowView, emptyAddressDesc, emptyAddressLogo, nameView, phoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
