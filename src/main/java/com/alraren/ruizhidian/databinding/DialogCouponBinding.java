/*
 * Binds a coupon dialog layout, rooted at a ConstraintLayout, to a center image, a nested
 * ConstraintLayout, a FrameLayout, a Placeholder and a MaxHeightRecyclerView. The inflate
 * overloads load the layout and feed the root to bind. bind looks up the five children in a fixed
 * order and throws on the first one that is absent. It casts the root only once it builds the
 * binding.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxHeightRecyclerView;

public final class DialogCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenterImage;

  /**
   * This is a ConstraintLayout found below the root, not the root itself, which stays in rootView.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutFrameLayout;

  /**
   * A ConstraintLayout Placeholder; here it is simply resolved by id like the other views.
   */
  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final MaxHeightRecyclerView receiveView;

  private DialogCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCenterImage,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutFrameLayout,
      @NonNull Placeholder placeHolder, @NonNull MaxHeightRecyclerView receiveView) {
    this.rootView = rootView;
    this.ivCenterImage = ivCenterImage;
    this.layoutBottom = layoutBottom;
    this.layoutFrameLayout = layoutFrameLayout;
    this.placeHolder = placeHolder;
    this.receiveView = receiveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params while the root stays detached; attachToParent true needs a
    // non-null parent so that addView can run.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCenterImage;
      // The lookup yields null when nothing below the root carries this id, and a view of a
      // different class throws ClassCastException here.
      ImageView ivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImage == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutFrameLayout;
      FrameLayout layoutFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameLayout == null) {
        break missingId;
      }

      id = R.id.placeHolder;
      Placeholder placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.receiveView;
      // The view with this id must be a MaxHeightRecyclerView or a subclass; a plain RecyclerView
      // would fail this assignment.
      MaxHeightRecyclerView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      // This is reached only when all five children exist; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new DialogCouponBinding((ConstraintLayout) rootView, ivCenterImage, layoutBottom,
          layoutFrameLayout, placeHolder, receiveView);
    }
    // id keeps the first failed lookup. If ivCenterImage and layoutBottom are found but
    // layoutFrameLayout is not, the message names layoutFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
