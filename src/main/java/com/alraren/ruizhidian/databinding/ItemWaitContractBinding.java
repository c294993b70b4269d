/*
 * Wraps the item_wait_contract layout so its four child views are reached through typed final
 * fields. Both inflate overloads end in bind, the only caller of the private constructor, so every
 * instance holds a ConstraintLayout root and four non-null children. A missing child raises an
 * exception instead of yielding a partial binding.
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

public final class ItemWaitContractBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RCImageView ivContractIcon;

  @NonNull
  public final TextView ivContractTime;

  @NonNull
  public final TextView ivContractTitle;

  private ItemWaitContractBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RCImageView ivContractIcon, @NonNull TextView ivContractTime,
      @NonNull TextView ivContractTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivContractIcon = ivContractIcon;
    this.ivContractTime = ivContractTime;
    this.ivContractTitle = ivContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // Parent only shapes the root's layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_wait_contract, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitContractBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if ivArrow and ivContractTitle are both absent, only
      // ivArrow is reported.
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

      return new ItemWaitContractBinding((ConstraintLayout) rootView, ivArrow, ivContractIcon,
          ivContractTime, ivContractTitle);
    }
    // Turns the numeric id of the failed lookup into its full resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
