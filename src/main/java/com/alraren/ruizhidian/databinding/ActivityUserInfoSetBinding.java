/*
 * Binds the user-info-set layout to typed fields. inflate loads the layout and passes the result
 * to bind, which looks up eight required child views and hands them, with the root, to the private
 * constructor. Callers reach the children through the public final fields and the LinearLayout
 * root through getRoot. Construction goes only through bind, so a binding exists only when every
 * required view was found; otherwise bind throws, naming the first absent id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityUserInfoSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final RelativeLayout boyContainer;

  @NonNull
  public final ImageView boyView;

  @NonNull
  public final RelativeLayout gridContainer;

  @NonNull
  public final ImageView gridView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView sureBtn;

  private ActivityUserInfoSetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ageContainer, @NonNull TextView ageView,
      @NonNull RelativeLayout boyContainer, @NonNull ImageView boyView,
      @NonNull RelativeLayout gridContainer, @NonNull ImageView gridView,
      @NonNull TextView skipView, @NonNull TextView sureBtn) {
    this.root = rootView;
    this.ageContainer = ageContainer;
    this.ageView = ageView;
    this.boyContainer = boyContainer;
    this.boyView = boyView;
    this.gridContainer = gridContainer;
    this.gridView = gridView;
    this.skipView = skipView;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserInfoSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated layout itself. With
    // attachToRoot true, LayoutInflater.inflate returns the parent instead, and bind would then
    // search the wrong view. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_info_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoSetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so on a break it holds
    // the id that failed. For example, if only age_view is absent, the block breaks right after
    // that lookup and the later six are never tried.
    missingId: {
      id = R.id.age_container;
      LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.age_view;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.boy_container;
      RelativeLayout boyContainer = ViewBindings.findChildViewById(rootView, id);
      if (boyContainer == null) {
        break missingId;
      }

      id = R.id.boy_view;
      ImageView boyView = ViewBindings.findChildViewById(rootView, id);
      if (boyView == null) {
        break missingId;
      }

      id = R.id.grid_container;
      RelativeLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ImageView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-id path.
      return new ActivityUserInfoSetBinding((LinearLayout) rootView, ageContainer, ageView,
          boyContainer, boyView, gridContainer, gridView, skipView, sureBtn);
    }
    // getResourceName turns the int id into its full "package:id/entry" name, so a missing
    // age_view produces a message ending in id/age_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
