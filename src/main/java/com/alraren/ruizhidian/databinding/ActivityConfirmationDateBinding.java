/*
 * Binds layout activity_confirmation_date, rooted in a FrameLayout, to seven typed child views:
 * two image views, a LinearLayout, a RecyclerView and three text views. inflate builds the view
 * tree and passes its root to bind. bind looks up each id beneath that root and constructs the
 * binding only when every lookup succeeds; otherwise it throws with the name of the first absent
 * id. The fields are final, so they keep pointing at the same views for the object's whole life.
 * getRoot returns the FrameLayout, to be set as content or added to a container.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityConfirmationDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes views that are already verified; only bind calls it, after every lookup has returned
   * non-null.
   */
  private ActivityConfirmationDateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llWeek, @NonNull RecyclerView rvMonth,
      @NonNull TextView tvMonth, @NonNull TextView tvSave, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llWeek = llWeek;
    this.rvMonth = rvMonth;
    this.tvMonth = tvMonth;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater size the root from the parent's layout
    // params, while the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_confirmation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationDateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Order matters for the message: if rvMonth and tvSave are both absent, the break at rvMonth
    // fires first and only rvMonth is named.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the root is the layout's top-level view; passing a root of
      // any other type throws ClassCastException here.
      return new ActivityConfirmationDateBinding((FrameLayout) rootView, ivLeft, ivRight, llWeek,
          rvMonth, tvMonth, tvSave, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
