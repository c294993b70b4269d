/*
 * Wraps the views of the dialog_cr_time_out layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind checks that the four required children exist, and if one is missing it throws with that
 * id's resource name. The root ConstraintLayout is held twice: as the private root that getRoot
 * returns and as the public mainLayout.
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

/**
 * This is the viewBinding class for the layout <code>layout/dialog_cr_time_out.xml</code>.
 * <p>Has a root node with an ID. We will take it and use this.
 */
public final class DialogCrTimeOutBinding implements ViewBinding {
  ///@private
  @NonNull private final ConstraintLayout rootLayout;

  ///@public
  @NonNull public final ConstraintLayout mainLayout;

  @NonNull public final RoundConstraintLayout selectLayout;

  @NonNull public final RoundTextView rightButton;

  @NonNull public final TextView contentText;

  @NonNull public final TextView titleText;

  private DialogCrTimeOutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
                                 @NonNull RoundConstraintLayout rclSelect,
                                 @NonNull RoundTextView rtvRight, @NonNull TextView tvContent,
                                 @NonNull TextView tvTitle) {
    this.rootLayout = rootView;
    // mainLayout receives the same object as rootLayout, because bind passes the cast root view
    // for both arguments.
    this.mainLayout = clMain;
    this.selectLayout = rclSelect;
    this.rightButton = rtvRight;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCrTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrTimeOutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout parameters, but never attaches the view
    // itself. Any attaching happens just below, so bind always works on the layout's own root.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cr_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrTimeOutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.rcl_select;
      RoundConstraintLayout rclSelect = ViewBindings.findChildViewById(rootView, id);
      if (rclSelect == null) {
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

      return new DialogCrTimeOutBinding((ConstraintLayout) rootView, clMain, rclSelect, rtvRight,
          tvContent, tvTitle);
    }
    // id still holds the id of the lookup that failed, so only the first missing view in lookup
    // order is reported; if rcl_select and tvTitle are both absent, the message names rcl_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
