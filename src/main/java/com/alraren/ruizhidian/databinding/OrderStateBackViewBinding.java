/*
 * Binds the order_state_back_view layout: a ConstraintLayout root with two plain View children,
 * arc_view and color_view, which bind looks up in that order. Both inflate overloads end in bind,
 * so any binding they return has both fields non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class OrderStateBackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arcView;

  @NonNull
  public final View colorView;

  private OrderStateBackViewBinding(@NonNull ConstraintLayout rootView, @NonNull View arcView,
      @NonNull View colorView) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStateBackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStateBackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here, and addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.order_state_back_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStateBackViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If arc_view is missing, the break leaves with its id and color_view is never looked up. The
    // exception therefore names whichever of the two fails first.
    missingId: {
      id = R.id.arc_view;
      View arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new OrderStateBackViewBinding((ConstraintLayout) rootView, arcView, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
