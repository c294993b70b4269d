/*
 * Binds the order_state_view layout: a ConstraintLayout root with six required TextView fields.
 * Inflating always goes through bind, which looks up the ids in field order. bind throws a
 * NullPointerException naming the first absent id, so no field of a returned binding is null.
 * Callers write text into the fields directly and use getRoot() to place the whole view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class OrderStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyTrackingNum;

  @NonNull
  public final TextView giftTagView;

  @NonNull
  public final TextView invoiceView;

  @NonNull
  public final TextView logisticView;

  @NonNull
  public final TextView stateDescView;

  @NonNull
  public final TextView stateTitleView;

  /**
   * Private, so bind is the only way to build one. It checks nothing and relies on bind having
   * found all six views.
   */
  private OrderStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyTrackingNum, @NonNull TextView giftTagView,
      @NonNull TextView invoiceView, @NonNull TextView logisticView,
      @NonNull TextView stateDescView, @NonNull TextView stateTitleView) {
    this.rootView = rootView;
    this.copyTrackingNum = copyTrackingNum;
    this.giftTagView = giftTagView;
    this.invoiceView = invoiceView;
    this.logisticView = logisticView;
    this.stateDescView = stateDescView;
    this.stateTitleView = stateTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attaching is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.order_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStateViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break carries the failing id. For example, if
    // copy_tracking_num and gift_tag_view exist but invoice_view does not, the message names
    // invoice_view and the last three lookups are skipped.
    missingId: {
      id = R.id.copy_tracking_num;
      TextView copyTrackingNum = ViewBindings.findChildViewById(rootView, id);
      if (copyTrackingNum == null) {
        break missingId;
      }

      id = R.id.gift_tag_view;
      TextView giftTagView = ViewBindings.findChildViewById(rootView, id);
      if (giftTagView == null) {
        break missingId;
      }

      id = R.id.invoice_view;
      TextView invoiceView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceView == null) {
        break missingId;
      }

      id = R.id.logistic_view;
      TextView logisticView = ViewBindings.findChildViewById(rootView, id);
      if (logisticView == null) {
        break missingId;
      }

      id = R.id.state_desc_view;
      TextView stateDescView = ViewBindings.findChildViewById(rootView, id);
      if (stateDescView == null) {
        break missingId;
      }

      id = R.id.state_title_view;
      TextView stateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (stateTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or passed root is not a
      // ConstraintLayout.
      return new OrderStateViewBinding((ConstraintLayout) rootView, copyTrackingNum, giftTagView,
          invoiceView, logisticView, stateDescView, stateTitleView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
