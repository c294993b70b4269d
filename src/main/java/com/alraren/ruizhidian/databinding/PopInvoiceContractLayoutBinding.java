/*
 * Binds the two TextViews of the pop_invoice_contract_layout resource under a LinearLayout root.
 * inflate builds the view and hands it to bind, which looks up pop_tv_invoice and then
 * pop_tv_waitsign and throws naming whichever is missing first.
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

public final class PopInvoiceContractLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceText;

  @NonNull
  public final TextView waitSignText;

  private PopInvoiceContractLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popTvInvoice, @NonNull TextView popTvWaitsign) {
    this.rootView = rootView;
    this.invoiceText = popTvInvoice;
    this.waitSignText = popTvWaitsign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInvoiceContractLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvoiceContractLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; it is
    // attached afterwards by addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_invoice_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInvoiceContractLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_tv_invoice;
      TextView popTvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (popTvInvoice == null) {
        break missingId;
      }

      id = R.id.pop_tv_waitsign;
      TextView popTvWaitsign = ViewBindings.findChildViewById(rootView, id);
      if (popTvWaitsign == null) {
        break missingId;
      }

      return new PopInvoiceContractLayoutBinding((LinearLayout) rootView, popTvInvoice,
          popTvWaitsign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
