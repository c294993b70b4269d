/*
 * Binds dialog_logistics_pk, whose MagicLayout root is also exposed as containerLayout, and six
 * TextViews: tv_copy_num, tv_left, tv_logistic_company, tv_logistic_num, tv_right and tv_tip. The
 * inflate overloads create the tree, and bind resolves each of the six by id in that order,
 * stopping at the first one absent. A finished binding carries eight references, two of which
 * point to the same root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

/**
 * This is the viewBinding class for the layout <code>layout/dialog_logistics_pk.xml</code>.
 * <p>Has a root node with an ID. We will take it and use this.
 */
public final class DialogLogisticsPkBinding implements ViewBinding {
  ///@private
  @NonNull private final MagicLayout rootLayout;

  ///@public
  @NonNull public final MagicLayout containerLayout;

  @NonNull public final TextView copyNumText;

  @NonNull public final TextView leftText;

  @NonNull public final TextView logisticCompanyText;

  @NonNull public final TextView logisticNumText;

  @NonNull public final TextView rightText;

  @NonNull public final TextView tipText;

  private DialogLogisticsPkBinding(@NonNull MagicLayout rootView, @NonNull MagicLayout container,
                                   @NonNull TextView tvCopyNum, @NonNull TextView tvLeft,
                                   @NonNull TextView tvLogisticCompany,
                                   @NonNull TextView tvLogisticNum, @NonNull TextView tvRight,
                                   @NonNull TextView tvTip) {
    // rootLayout backs getRoot and containerLayout is public, but bind supplies the same
    // MagicLayout for both.
    this.rootLayout = rootView;
    this.containerLayout = container;
    this.copyNumText = tvCopyNum;
    this.leftText = tvLeft;
    this.logisticCompanyText = tvLogisticCompany;
    this.logisticNumText = tvLogisticNum;
    this.rightText = tvRight;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLogisticsPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogisticsPkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
    // The addView below runs only when attachToParent is true and then requires a non-null parent.
    // Either way, the binding is built from the inflated root.
    View root = inflater.inflate(R.layout.dialog_logistics_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogisticsPkBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Casting first means a root that is not a MagicLayout throws ClassCastException before any
      // child is searched.
      MagicLayout container = (MagicLayout) rootView;

      // Each lookup overwrites id before searching, so when a break leaves the block, id
      // identifies exactly the view that was not found.
      id = R.id.tv_copy_num;
      TextView tvCopyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_logistic_company;
      TextView tvLogisticCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticCompany == null) {
        break missingId;
      }

      id = R.id.tv_logistic_num;
      TextView tvLogisticNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticNum == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new DialogLogisticsPkBinding((MagicLayout) rootView, container, tvCopyNum, tvLeft,
          tvLogisticCompany, tvLogisticNum, tvRight, tvTip);
    }
    // With six lookups in sequence, a layout lacking only tv_right passes four checks, and the
    // message then names tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
