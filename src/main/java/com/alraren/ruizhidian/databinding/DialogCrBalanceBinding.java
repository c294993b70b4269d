/*
 * Gives typed access to the views of the dialog_cr_balance layout. inflate builds the view tree,
 * and bind looks up two round-cornered confirm views plus the content and title texts by ID before
 * passing them to the private constructor. The root serves as both rootView and clMain. A missing
 * child makes bind throw rather than return a binding.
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
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class DialogCrBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed again under this name.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundConstraintLayout rclConfirm;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DialogCrBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundConstraintLayout rclConfirm,
      @NonNull RoundTextView rtvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.rclConfirm = rclConfirm;
    this.rtvConfirm = rtvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout params. Attaching by hand keeps the
    // layout root as the value passed to bind.
    View root = inflater.inflate(R.layout.dialog_cr_balance, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrBalanceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the failure path can name the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any ID is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.rcl_confirm;
      RoundConstraintLayout rclConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rclConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrBalanceBinding((ConstraintLayout) rootView, clMain, rclConfirm, rtvConfirm,
          tvContent, tvTitle);
    }
    // For example, if rcl_confirm exists but rtv_confirm does not, id is R.id.rtv_confirm at the
    // break, and the message ends with "…:id/rtv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
