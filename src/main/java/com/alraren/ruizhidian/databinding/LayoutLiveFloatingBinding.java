/*
 * Exposes the six child views of the layout_live_floating layout as typed, final fields. inflate
 * adds that layout's views straight into a caller-supplied parent and then calls bind on the same
 * parent, so the parent becomes the binding's root. bind searches under the root for each required
 * ID in a fixed order. It either builds the binding with every view found or throws a
 * NullPointerException naming the first ID it could not find, so callers never get a partly filled
 * binding.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutLiveFloatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView into;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView goodsState;

  @NonNull
  public final TextView liveTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutLiveFloatingBinding(@NonNull View rootView, @NonNull ImageView ivClosePopup,
      @NonNull ImageView ivCover, @NonNull ImageView ivInto, @NonNull ImageView ivLiveIcon,
      @NonNull TextView tvGoodsState, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.closePopup = ivClosePopup;
    this.cover = ivCover;
    this.into = ivInto;
    this.liveIcon = ivLiveIcon;
    this.goodsState = tvGoodsState;
    this.liveTitle = tvLiveTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveFloatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported below.
    int id;
    // A break anywhere in this block skips the return and falls through to the error report below;
    // only a complete pass builds the binding.
    missingId: {
      id = R.id.iv_close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_into;
      ImageView into = ViewBindings.findChildViewById(rootView, id);
      if (into == null) {
        break missingId;
      }

      id = R.id.iv_live_icon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.tvGoodsState;
      TextView goodsState = ViewBindings.findChildViewById(rootView, id);
      if (goodsState == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      return new LayoutLiveFloatingBinding(rootView, closePopup, cover, into, liveIcon, goodsState,
          liveTitle);
    }
    // id still holds the ID that failed, since each step assigns it before searching; if iv_cover
    // is absent, the block exits with id equal to R.id.iv_cover and its name is reported in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the inflate below attaches into it and bind then
    // searches it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent; its
    // return value is ignored because the children are found by searching parent.
    inflater.inflate(R.layout.layout_live_floating, parent);
    return bind(parent);
  }
}
