/*
 * Binds buy_together_dialog_item, a ConstraintLayout root with two TextViews, activeName and
 * goDetail. inflate passes the new root to bind. bind looks up both text views and returns an
 * instance only when each is present, otherwise throwing with the name of the first missing id.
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

public final class BuyTogetherDialogItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final TextView goDetail;

  private BuyTogetherDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeName, @NonNull TextView goDetail) {
    this.rootView = rootView;
    this.activeName = activeName;
    this.goDetail = goDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTogetherDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTogetherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item's own root and only borrows layout params
    // from the parent. The root is attached by addView below when requested.
    View root = inflater.inflate(R.layout.buy_together_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTogetherDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // activeName is searched before goDetail. If activeName is missing, goDetail is never looked
    // up and the message names activeName.
    missingId: {
      id = R.id.activeName;
      TextView activeName = ViewBindings.findChildViewById(rootView, id);
      if (activeName == null) {
        break missingId;
      }

      id = R.id.goDetail;
      TextView goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new BuyTogetherDialogItemBinding((ConstraintLayout) rootView, activeName, goDetail);
    }
    // Shows the missing view's resource name, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
