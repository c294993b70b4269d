/*
 * Binds the pkdetail_bottom_view layout, a LinearLayout root holding the add, buy, learn, service
 * and halt-sales-reminder views, to typed fields. Inflation goes through inflate, which passes the
 * new root to bind. bind looks up eleven child views by id in a fixed order and stops at the first
 * one missing, so a returned binding has every field filled. The root is stored twice, once as
 * rootView and once as bottomContainer.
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

public final class PkdetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBusView;

  /**
   * Refers to the same object as the root; bind assigns it from rootView instead of looking it up
   * by id.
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
  public final TextView learnView;

  @NonNull
  public final TextView pkTipView;

  @NonNull
  public final ImageView serviceView;

  @NonNull
  public final RelativeLayout shopBusContainer;

  private PkdetailBottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addBusView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView busCountView,
      @NonNull ImageView busLogoView, @NonNull LinearLayout buyContainer, @NonNull TextView buyView,
      @NonNull LinearLayout haltSalesRemindContainer, @NonNull TextView haltSalesRemindView,
      @NonNull TextView learnView, @NonNull TextView pkTipView, @NonNull ImageView serviceView,
      @NonNull RelativeLayout shopBusContainer) {
    this.rootView = rootView;
    this.addBusView = addBusView;
    this.bottomContainer = bottomContainer;
    this.busCountView = busCountView;
    this.busLogoView = busLogoView;
    this.buyContainer = buyContainer;
    this.buyView = buyView;
    this.haltSalesRemindContainer = haltSalesRemindContainer;
    this.haltSalesRemindView = haltSalesRemindView;
    this.learnView = learnView;
    this.pkTipView = pkTipView;
    this.serviceView = serviceView;
    this.shopBusContainer = shopBusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkdetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent, so
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkdetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for bind;
    // when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.pkdetail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkdetailBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Each failed lookup breaks out with id set to the view it was looking for. For example, if
    // add_bus_view and bus_count_view exist but bus_logo_view does not, id ends at
    // R.id.bus_logo_view and the later eight views are never searched.
    missingId: {
      id = R.id.add_bus_view;
      TextView addBusView = ViewBindings.findChildViewById(rootView, id);
      if (addBusView == null) {
        break missingId;
      }

      // The root itself serves as bottomContainer and is cast rather than found by id, because the
      // lookups search only the views beneath the root.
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

      id = R.id.learn_view;
      TextView learnView = ViewBindings.findChildViewById(rootView, id);
      if (learnView == null) {
        break missingId;
      }

      id = R.id.pk_tip_view;
      TextView pkTipView = ViewBindings.findChildViewById(rootView, id);
      if (pkTipView == null) {
        break missingId;
      }

      id = R.id.service_view;
      ImageView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.shop_bus_container;
      RelativeLayout shopBusContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopBusContainer == null) {
        break missingId;
      }

      // The LinearLayout cast here matches the one used for bottomContainer, so a root of any
      // other type has already failed with ClassCastException before reaching this line.
      return new PkdetailBottomViewBinding((LinearLayout) rootView, addBusView, bottomContainer,
          busCountView, busLogoView, buyContainer, buyView, haltSalesRemindContainer,
          haltSalesRemindView, learnView, pkTipView, serviceView, shopBusContainer);
    }
    // getResourceName turns the failed int id into its full resource name, in the form
    // package:id/name, so the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
