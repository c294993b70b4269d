/*
 * Exposes the seven child views of the layout_live_ppt_control layout as typed, final fields: four
 * ImageViews, a LinearLayout and two TextViews. inflate adds the layout's views into a supplied
 * parent and then binds against that parent, which becomes the root. bind searches for each
 * required ID in order and returns a binding only when every one resolves. Otherwise it throws a
 * NullPointerException carrying the resource name of the first ID not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * Implements ViewBinding; every view field is final and non-null once bind has built the instance.
 */
public final class LayoutLivePptControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeScreen;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView pageIndex;

  /**
   * Private; bind calls it only after all seven lookups have returned non-null views.
   */
  private LayoutLivePptControlBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeScreen, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llTitleLayout, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvPageIndex) {
    this.rootView = rootView;
    this.back = ivBack;
    this.changeScreen = ivChangeScreen;
    this.left = ivLeft;
    this.right = ivRight;
    this.titleLayout = llTitleLayout;
    this.liveTitle = tvLiveTitle;
    this.pageIndex = tvPageIndex;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePptControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported below.
    int id;
    // A null result at any step breaks out here, past the return, to the report of the missing ID;
    // no binding is built from a partial set.
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_change_screen;
      ImageView changeScreen = ViewBindings.findChildViewById(rootView, id);
      if (changeScreen == null) {
        break missingId;
      }

      // Lookups run in sequence, so if both iv_left and iv_right are missing, only iv_left is
      // reported.
      id = R.id.iv_left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_page_index;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      return new LayoutLivePptControlBinding(rootView, back, changeScreen, left, right, titleLayout,
          liveTitle, pageIndex);
    }
    // id holds the ID of the failed lookup; if only tv_page_index is absent, the first six lookups
    // pass and the message names tv_page_index in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLivePptControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first since the views are attached to parent below and bind looks for them there.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches into parent, so the layout's views become children of
    // parent and bind(parent) finds them.
    inflater.inflate(R.layout.layout_live_ppt_control, parent);
    return bind(parent);
  }
}
