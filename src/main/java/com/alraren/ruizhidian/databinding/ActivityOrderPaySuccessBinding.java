/*
 * Holds the views of the activity_order_pay_success layout: a RelativeLayout root plus two
 * LinearLayouts and ten TextViews, each found by ID once. Both inflate overloads end in bind,
 * which checks the twelve children one by one in a fixed order and only then calls the private
 * constructor, so every public field of a returned holder is non-null. A layout missing any of
 * these IDs, or whose root is not a RelativeLayout, makes bind throw instead.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * A view binding for the {@code activity_order_pay_success} layout.
 */
public final class ActivityOrderPaySuccessBinding implements ViewBinding {
  /**
   * The root view of the {@code activity_order_pay_success} layout.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * The view for the key {@code @+id/agreementLl}.
   */
  @NonNull
  public final LinearLayout agreementLl;

  /**
   * The view for the key {@code @+id/bottom_layout}.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The view for the key {@code @+id/cancel_grant_view}.
   */
  @NonNull
  public final TextView cancelGrantView;

  /**
   * The view for the key {@code @+id/desc_view}.
   */
  @NonNull
  public final TextView descView;

  /**
   * The view for the key {@code @+id/home_view}.
   */
  @NonNull
  public final TextView homeView;

  /**
   * The view for the key {@code @+id/invoice_view}.
   */
  @NonNull
  public final TextView invoiceView;

  /**
   * The view for the key {@code @+id/minepk_view}.
   */
  @NonNull
  public final TextView minepkView;

  /**
   * The view for the key {@code @+id/more_benefits_text}.
   */
  @NonNull
  public final TextView moreBenefitsText;

  /**
   * The view for the key {@code @+id/order_view}.
   */
  @NonNull
  public final TextView orderView;

  /**
   * The view for the key {@code @+id/see_contract_view}.
   */
  @NonNull
  public final TextView seeContractView;

  /**
   * The view for the key {@code @+id/study_view}.
   */
  @NonNull
  public final TextView studyView;

  /**
   * The view for the key {@code @+id/tv_invoice_tip}.
   */
  @NonNull
  public final TextView tvInvoiceTip;

  /**
   * Private and reached only from bind, which passes views it has already null-checked; the
   * argument order must match the call at the end of bind.
   */
  private ActivityOrderPaySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreementLl, @NonNull LinearLayout bottomLayout,
      @NonNull TextView cancelGrantView, @NonNull TextView descView, @NonNull TextView homeView,
      @NonNull TextView invoiceView, @NonNull TextView minepkView,
      @NonNull TextView moreBenefitsText, @NonNull TextView orderView,
      @NonNull TextView seeContractView, @NonNull TextView studyView,
      @NonNull TextView tvInvoiceTip) {
    this.root = rootView;
    this.agreementLl = agreementLl;
    this.bottomLayout = bottomLayout;
    this.cancelGrantView = cancelGrantView;
    this.descView = descView;
    this.homeView = homeView;
    this.invoiceView = invoiceView;
    this.minepkView = minepkView;
    this.moreBenefitsText = moreBenefitsText;
    this.orderView = orderView;
    this.seeContractView = seeContractView;
    this.studyView = studyView;
    this.tvInvoiceTip = tvInvoiceTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout rather than plain View, so callers need no cast to use it.
    return root;
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and takes no layout params from a container;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the inflater returns the layout
    // root itself rather than the parent; addView then attaches it. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block is the single failure exit for all twelve checks: each check stores its ID
    // in id before the lookup, so breaking out leaves id naming the first view not found, and the
    // checks after it are skipped.
    missingId: {
      id = R.id.agreementLl;
      // findChildViewById searches below rootView and returns null when no view has the ID; the
      // result is cast to the variable's type, so a view of another class with this ID fails here
      // with ClassCastException.
      LinearLayout agreementLl = ViewBindings.findChildViewById(rootView, id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_grant_view;
      TextView cancelGrantView = ViewBindings.findChildViewById(rootView, id);
      if (cancelGrantView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.home_view;
      TextView homeView = ViewBindings.findChildViewById(rootView, id);
      if (homeView == null) {
        break missingId;
      }

      id = R.id.invoice_view;
      TextView invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.minepk_view;
      TextView minepkView = ViewBindings.findChildViewById(rootView, id);
      if (minepkView == null) {
        break missingId;
      }

      id = R.id.more_benefits_text;
      TextView moreBenefitsText = ViewBindings.findChildViewById(rootView, id);
      if (moreBenefitsText == null) {
        break missingId;
      }

      id = R.id.order_view;
      TextView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.see_contract_view;
      TextView seeContractView = ViewBindings.findChildViewById(rootView, id);
      if (seeContractView == null) {
        break missingId;
      }

      id = R.id.study_view;
      TextView studyView = ViewBindings.findChildViewById(rootView, id);
      if (studyView == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tip;
      TextView tvInvoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's top element
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityOrderPaySuccessBinding((RelativeLayout) rootView, agreementLl,
          bottomLayout, cancelGrantView, descView, homeView, invoiceView, minepkView,
          moreBenefitsText, orderView, seeContractView, studyView, tvInvoiceTip);
    }
    // Only the first missing ID is reported, in package:id/entry form such as
    // ...:id/tv_invoice_tip; if several views are absent, the next one surfaces only after the
    // first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
