/*
 * Gives typed access to the views of the detail_bottom_view layout, whose root is a LinearLayout.
 * The inflate overloads create the tree from that layout and pass its root to bind. bind checks
 * nine descendants by id in a fixed order and, when all exist, packs them with the root into a new
 * instance. The first absent id stops the search and becomes the message of a
 * NullPointerException, so a partly bound object is never returned. Fields are final and public,
 * so callers read the views directly but cannot replace them.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DetailBottomViewBinding implements ViewBinding {
  /**
   * Root view. bind casts the incoming view to LinearLayout, so binding a tree with another root
   * type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBusView;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView busCountView;

  @NonNull
  public final ImageView busLogoView;

  @NonNull
  public final LinearLayout buyContainer;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final LinearLayout haltSalesRemindContainer;

  @NonNull
  public final TextView haltSalesRemindView;

  @NonNull
  public final ImageView serviceView;

  @NonNull
  public final RelativeLayout shopBusContainer;

  private DetailBottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addBusView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView busCountView,
      @NonNull ImageView busLogoView, @NonNull LinearLayout buyContainer, @NonNull TextView buyView,
      @NonNull LinearLayout haltSalesRemindContainer, @NonNull TextView haltSalesRemindView,
      @NonNull ImageView serviceView, @NonNull RelativeLayout shopBusContainer) {
    this.rootView = rootView;
    this.addBusView = addBusView;
    this.bottomContainer = bottomContainer;
    this.busCountView = busCountView;
    this.busLogoView = busLogoView;
    this.buyContainer = buyContainer;
    this.buyView = buyView;
    this.haltSalesRemindContainer = haltSalesRemindContainer;
    this.haltSalesRemindView = haltSalesRemindView;
    this.serviceView = serviceView;
    this.shopBusContainer = shopBusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known yet. The root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding the root manually, gives it
    // parent-derived layout params whenever parent is non-null.
    View root = inflater.inflate(R.layout.detail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.add_bus_view;
      TextView addBusView = ViewBindings.findChildViewById(rootView, id);
      if (addBusView == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only at
      // descendants. It needs no null check, since rootView is non-null.
      LinearLayout bottomContainer = (LinearLayout) rootView;

      id = R.id.bus_count_view;
      TextView busCountView = ViewBindings.findChildViewById(rootView, id);
      if (busCountView == null) {
        break missingId;
      }

      id = R.id.bus_logo_view;
      ImageView busLogoView = ViewBindings.findChildViewById(rootView, id);
      if (busLogoView == null) {
        break missingId;
      }

      id = R.id.buy_container;
      LinearLayout buyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.buy_view;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.halt_sales_remind_container;
      LinearLayout haltSalesRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (haltSalesRemindContainer == null) {
        break missingId;
      }

      id = R.id.halt_sales_remind_view;
      TextView haltSalesRemindView = ViewBindings.findChildViewById(rootView, id);
      if (haltSalesRemindView == null) {
        break missingId;
      }

      id = R.id.service_view;
      ImageView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.shop_bus_container;
      // Last lookup; control reaches the constructor call below only when all nine succeed.
      RelativeLayout shopBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopBusContainer == null) {
        break missingId;
      }

      return new DetailBottomViewBinding((LinearLayout) rootView, addBusView, bottomContainer,
          busCountView, busLogoView, buyContainer, buyView, haltSalesRemindContainer,
          haltSalesRemindView, serviceView, shopBusContainer);
    }
    // id still holds the value assigned just before the failing lookup. For example, it is
    // R.id.buy_view when buy_container was found but buy_view was not. getResourceName turns it
    // into a readable package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
