/*
 * Holds typed references to the child views of the item_contract layout and to its
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up every child by id in a fixed order and throws with the resource name of the first one
 * absent; otherwise it hands the views to the private constructor. Several fields use a type that
 * the view under their id must match, including the custom RCImageView.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as RCImageView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RCImageView ivContractIcon;

  /**
   * Declared as TextView, as are the next two fields, so text setters apply to them rather than
   * image setters.
   */
  @NonNull
  public final TextView ivContractNo;

  @NonNull
  public final TextView ivContractTime;

  @NonNull
  public final TextView ivContractTitle;

  /**
   * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutBuilding;

  private ItemContractBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RCImageView ivContractIcon, @NonNull TextView ivContractNo,
      @NonNull TextView ivContractTime, @NonNull TextView ivContractTitle,
      @NonNull ConstraintLayout layoutBuilding) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivContractIcon = ivContractIcon;
    this.ivContractNo = ivContractNo;
    this.ivContractTime = ivContractTime;
    this.ivContractTitle = ivContractTitle;
    this.layoutBuilding = layoutBuilding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivContractIcon;
      RCImageView ivContractIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContractIcon == null) {
        break missingId;
      }

      id = R.id.ivContractNo;
      TextView ivContractNo = ViewBindings.findChildViewById(rootView, id);
      if (ivContractNo == null) {
        break missingId;
      }

      id = R.id.ivContractTime;
      TextView ivContractTime = ViewBindings.findChildViewById(rootView, id);
      if (ivContractTime == null) {
        break missingId;
      }

      id = R.id.ivContractTitle;
      TextView ivContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivContractTitle == null) {
        break missingId;
      }

      id = R.id.layoutBuilding;
      ConstraintLayout layoutBuilding = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuilding == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new ItemContractBinding((ConstraintLayout) rootView, ivArrow, ivContractIcon,
          ivContractNo, ivContractTime, ivContractTitle, layoutBuilding);
    }
    // A missing ivContractTime yields a message ending in id/ivContractTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
