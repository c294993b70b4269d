/*
 * Inflates the activity_address_add layout, or binds a view already inflated from it, and resolves
 * eight required child views: three EditTexts, three TextViews, an ImageView and a LinearLayout.
 * The root here is a ScrollView, which getRoot returns and bind casts to. bind checks the IDs in
 * order and throws on the first one absent, so a constructed instance always has every field set.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressFirstView;

  @NonNull
  public final EditText addressSecondView;

  @NonNull
  public final ImageView defaultView;

  @NonNull
  public final TextView deleteView;

  /**
   * Typed EditText here, although the same name_view ID is bound as a TextView in
   * ActivityAccountInfoBinding. The lookup is confined to rootView, so each layout's own view is
   * the one found.
   */
  @NonNull
  public final EditText nameView;

  @NonNull
  public final EditText phoneView;

  @NonNull
  public final TextView saveView;

  private ActivityAddressAddBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressFirstView,
      @NonNull EditText addressSecondView, @NonNull ImageView defaultView,
      @NonNull TextView deleteView, @NonNull EditText nameView, @NonNull EditText phoneView,
      @NonNull TextView saveView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressFirstView = addressFirstView;
    this.addressSecondView = addressSecondView;
    this.defaultView = defaultView;
    this.deleteView = deleteView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.saveView = saveView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's ScrollView rather than the
    // parent. Attaching follows separately.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it identifies the view that was
    // missing, for example address_second_view if that EditText is absent.
    missingId: {
      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_first_view;
      TextView addressFirstView = ViewBindings.findChildViewById(rootView, id);
      if (addressFirstView == null) {
        break missingId;
      }

      id = R.id.address_second_view;
      // A view under this ID that is not an EditText fails the implicit cast with
      // ClassCastException rather than being treated as missing.
      EditText addressSecondView = ViewBindings.findChildViewById(rootView, id);
      if (addressSecondView == null) {
        break missingId;
      }

      id = R.id.default_view;
      ImageView defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.name_view;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phone_view;
      EditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.save_view;
      TextView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      // Casting to ScrollView means bind only works on a view whose top is a ScrollView. Any other
      // root throws ClassCastException.
      return new ActivityAddressAddBinding((ScrollView) rootView, addressContainer,
          addressFirstView, addressSecondView, defaultView, deleteView, nameView, phoneView,
          saveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
