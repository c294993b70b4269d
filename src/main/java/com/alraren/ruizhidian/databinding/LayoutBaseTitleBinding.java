/*
 * Binds a frame layout, three image and text pairs, two linear layouts and a title text, all
 * inflated directly into a parent supplied by the caller. inflate attaches the content to parent
 * and binds parent, so getRoot returns the caller's container. bind resolves the eight children in
 * field order, each among rootView's descendants. It builds a binding only when all of them are
 * present; otherwise it throws with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutBaseTitleBinding implements ViewBinding {
  /**
   * Not created by this class: when built through inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Found by its own lookup, independently of flBack; bind does not check whether one sits inside
   * the other.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvRightIconText;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutBaseTitleBinding(@NonNull View rootView, @NonNull FrameLayout flBack,
      @NonNull ImageView ivBack, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llRightLayout, @NonNull LinearLayout llShare,
      @NonNull TextView tvRightIconText, @NonNull TextView tvRightTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.llRightLayout = llRightLayout;
    this.llShare = llShare;
    this.tvRightIconText = tvRightIconText;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    Objects.requireNonNull(parent, "parent");
    // This adds the layout's views to parent because parent is non-null, which is why the
    // following bind searches parent.
    inflater.inflate(R.layout.layout_base_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If fl_back, the first lookup, is absent, none of the seven later ids are searched and the
    // message names com.alraren.ruizhidian:id/fl_back.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_right_icon_text;
      TextView tvRightIconText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightIconText == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every public field of the
      // result is set.
      return new LayoutBaseTitleBinding(rootView, flBack, ivBack, ivRightIcon, llRightLayout,
          llShare, tvRightIconText, tvRightTitle, tvTitle);
    }
    // Example message for a missing tv_title: "Missing required view with ID:
    // com.alraren.ruizhidian:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
