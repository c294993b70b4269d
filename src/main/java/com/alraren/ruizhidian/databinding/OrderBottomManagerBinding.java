/*
 * Binds the order_bottom_manager view tree, a ConstraintLayout root holding seven required text
 * views: buy, cancel, create agree, delete, more, pay and receive. inflate creates the layout
 * detached and delegates to bind. bind checks each child in declaration order and builds the
 * binding only when all seven exist; otherwise it throws with the resource name of the first one
 * not found.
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

public final class OrderBottomManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView createAgreeView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView payView;

  @NonNull
  public final TextView receiveView;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded. All fields
   * are final and fixed for the binding's life.
   */
  private OrderBottomManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView buyView,
      @NonNull TextView cancelView, @NonNull TextView createAgreeView, @NonNull TextView deleteView,
      @NonNull TextView moreView, @NonNull TextView payView, @NonNull TextView receiveView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buyView = buyView;
    this.cancelView = cancelView;
    this.createAgreeView = createAgreeView;
    this.deleteView = deleteView;
    this.moreView = moreView;
    this.payView = payView;
    this.receiveView = receiveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBottomManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBottomManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params, and attaching
    // happens in the next step. With attachToParent true, a null parent leads to a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.order_bottom_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBottomManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that just failed. With
    // seven children, the block either returns after seven hits or leaves at the first miss.
    missingId: {
      ConstraintLayout bottomContainer = (ConstraintLayout) rootView;

      id = R.id.buy_view;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.create_agree_view;
      TextView createAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (createAgreeView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.pay_view;
      TextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.receive_view;
      TextView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      return new OrderBottomManagerBinding((ConstraintLayout) rootView, bottomContainer, buyView,
          cancelView, createAgreeView, deleteView, moreView, payView, receiveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
