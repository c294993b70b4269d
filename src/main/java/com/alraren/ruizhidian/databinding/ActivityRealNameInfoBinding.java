/*
 * Wraps an inflated real-name-info layout whose root is a LinearLayout and exposes seven of its
 * descendant views as final fields. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks each child up by ID and either constructs the
 * binding or throws. Callers that already hold a view tree may call bind directly, and getRoot
 * returns the root the binding was built from.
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

/**
 * A view binding for layout: {@code R.layout.activity_real_name_info}
 */
public final class ActivityRealNameInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReverify;

  @NonNull
  public final TextView cardView;

  /**
   * Filled from the view with ID logo_conainer, so the field name and the ID differ.
   */
  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final LinearLayout sexContainer;

  /**
   * Reached only from bind after each of the seven lookups returned a view, so no field is null.
   */
  private ActivityRealNameInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReverify, @NonNull TextView cardView,
      @NonNull LinearLayout logoConainer, @NonNull LinearLayout nameContainer,
      @NonNull TextView nameView, @NonNull TextView phoneView,
      @NonNull LinearLayout sexContainer) {
    this.rootView = rootView;
    this.btnReverify = btnReverify;
    this.cardView = cardView;
    this.logoContainer = logoConainer;
    this.nameContainer = nameContainer;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.sexContainer = sexContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, so bind searches the right tree. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_real_name_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the first missing view
    // in this fixed order. For example, if card_view is absent, the message names it and the
    // remaining five IDs are never searched.
    missingId: {
      id = R.id.btn_reverify;
      TextView btnReverify = ViewBindings.findChildViewById(rootView, id);
      if (btnReverify == null) {
        break missingId;
      }

      id = R.id.card_view;
      TextView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.logo_conainer;
      LinearLayout logoConainer = ViewBindings.findChildViewById(rootView, id);
      if (logoConainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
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

      id = R.id.sex_container;
      LinearLayout sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityRealNameInfoBinding((LinearLayout) rootView, btnReverify, cardView,
          logoConainer, nameContainer, nameView, phoneView, sexContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
