/*
 * Binds the order_refund_view layout, whose LinearLayout root holds a NumTextView for the refund
 * amount. inflate delegates to bind, which throws a NullPointerException naming refund_amount_view
 * when that view is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class OrderRefundViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumTextView refundAmountView;

  @NonNull
  public final LinearLayout refundContainer;

  private OrderRefundViewBinding(@NonNull LinearLayout rootView,
      @NonNull NumTextView refundAmountView, @NonNull LinearLayout refundContainer) {
    this.rootView = rootView;
    this.refundAmountView = refundAmountView;
    this.refundContainer = refundContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent here only provides layout params, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_refund_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refund_amount_view;
      NumTextView refundAmountView = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountView == null) {
        break missingId;
      }

      // The container is the root view itself rather than a looked-up child, so refundContainer
      // and getRoot() return the same object. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout refundContainer = (LinearLayout) rootView;

      return new OrderRefundViewBinding((LinearLayout) rootView, refundAmountView, refundContainer);
    }
    // Reached only when refund_amount_view is missing, since it is the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
