/*
 * Gives typed access to the views of the dialog_cr_confirm_exit layout. The views include a
 * round-cornered container holding a left and a right round text view, plus content and title
 * texts. Callers inflate or pass an existing root to bind, which checks each child by ID and only
 * then builds the binding. The root is exposed both through getRoot and as clMain.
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

public final class DialogCrConfirmExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed again under this name.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundConstraintLayout rclSelect;

  @NonNull
  public final RoundTextView rtvLeft;

  @NonNull
  public final RoundTextView rtvRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private DialogCrConfirmExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull RoundConstraintLayout rclSelect,
      @NonNull RoundTextView rtvLeft, @NonNull RoundTextView rtvRight, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.rclSelect = rclSelect;
    this.rtvLeft = rtvLeft;
    this.rtvRight = rtvRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrConfirmExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself. Attaching then
    // happens by hand just below.
    View root = inflater.inflate(R.layout.dialog_cr_confirm_exit, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrConfirmExitBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so a break leaves the failing ID in place for the error
    // message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.rcl_select;
      RoundConstraintLayout rclSelect = ViewBindings.findChildViewById(rootView, id);
      if (rclSelect == null) {
        break missingId;
      }

      id = R.id.rtv_left;
      RoundTextView rtvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rtvLeft == null) {
        break missingId;
      }

      id = R.id.rtv_right;
      RoundTextView rtvRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvRight == null) {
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

      return new DialogCrConfirmExitBinding((ConstraintLayout) rootView, clMain, rclSelect, rtvLeft,
          rtvRight, tvContent, tvTitle);
    }
    // For example, if rtv_left is found but rtv_right is not, id still equals R.id.rtv_right, and
    // the message ends with "…:id/rtv_right". Any views missing later in the order are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
