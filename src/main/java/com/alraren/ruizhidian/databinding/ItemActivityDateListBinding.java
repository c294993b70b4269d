/*
 * Binds one list item layout rooted at a ConstraintLayout, holding two ImageViews, three TextViews
 * and a plain View. inflate creates the root detached, optionally adds it to a parent, and passes
 * it to bind. bind finds the six children in turn and builds the binding only after all are
 * present; otherwise it throws with the resource name of the first missing id.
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

public final class ItemActivityDateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvWeek;

  /**
   * Held as a plain View, so any view class with id viewDot satisfies the lookup.
   */
  @NonNull
  public final View viewDot;

  private ItemActivityDateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDone, @NonNull ImageView ivSelect, @NonNull TextView tvDate,
      @NonNull TextView tvRepair, @NonNull TextView tvWeek, @NonNull View viewDot) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivSelect = ivSelect;
    this.tvDate = tvDate;
    this.tvRepair = tvRepair;
    this.tvWeek = tvWeek;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout params from the layout file are not applied; callers that
    // need them use the three-argument form with a parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDateListBinding bind(@NonNull View rootView) {
    int id;
    // The ConstraintLayout cast happens only in the final constructor call, so a missing child is
    // reported before a wrong root type would be.
    missingId: {
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRepair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new ItemActivityDateListBinding((ConstraintLayout) rootView, ivDone, ivSelect, tvDate,
          tvRepair, tvWeek, viewDot);
    }
    // The reported id is whichever lookup broke out, e.g. tvRepair when ivDone, ivSelect and
    // tvDate were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
