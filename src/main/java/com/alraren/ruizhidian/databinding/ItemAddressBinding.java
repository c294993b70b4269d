/*
 * Binds an address list row whose root ConstraintLayout is also exposed as itemContainer.
 * Inflation creates the row detached, adds it to a parent only when attachToParent is true, and
 * binds it. bind collects eight children, four TextViews, two ImageViews, a LinearLayout and a
 * plain View, in a fixed order and builds the binding once all are found. The first absent id
 * stops the sequence and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  /**
   * Declared as View, so the lookup accepts any view class under bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView defaultView;

  @NonNull
  public final ImageView editView;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * The same instance as rootView, obtained by casting rather than by id, so no id lookup is made
   * for it.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ImageView selectView;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressView,
      @NonNull View bottomLine, @NonNull TextView defaultView, @NonNull ImageView editView,
      @NonNull LinearLayout infoContainer, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView nameView, @NonNull TextView phoneView, @NonNull ImageView selectView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.bottomLine = bottomLine;
    this.defaultView = defaultView;
    this.editView = editView;
    this.infoContainer = infoContainer;
    this.itemContainer = itemContainer;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent shape the root's layout
    // params without adding it; a null parent works only when attachToParent is false, since
    // otherwise addView below is called on null.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.default_view;
      TextView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ImageView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // Placed after infoContainer and before nameView: a root that is not a ConstraintLayout
      // throws ClassCastException here, after the first five lookups succeed.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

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

      id = R.id.select_view;
      ImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      return new ItemAddressBinding((ConstraintLayout) rootView, addressView, bottomLine,
          defaultView, editView, infoContainer, itemContainer, nameView, phoneView, selectView);
    }
    // Reached only by a break, with id still holding the failed lookup; e.g. if phone_view is
    // absent, the six lookups before it succeeded, select_view is never searched, and phone_view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
