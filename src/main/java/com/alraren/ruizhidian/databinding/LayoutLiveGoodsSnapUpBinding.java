/*
 * Exposes the six child views of the layout_live_goods_snap_up layout, including an RCImageView
 * and a LinearLayout, as typed, final fields. inflate attaches the layout's views to a given
 * parent and then binds against that parent, so getRoot returns the parent rather than a view
 * created here. bind resolves each required ID in turn. If one is absent, it stops at that point
 * and throws a NullPointerException carrying the resource name of that ID. Later IDs are not
 * checked once one is missing.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

import java.util.Objects;

/**
 * Every public field is final and set only through the private constructor, so a binding, once
 * returned, always holds all six views.
 */
public final class LayoutLiveGoodsSnapUpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView allPurchased;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final RCImageView goodsPicture;

  @NonNull
  public final LinearLayout snapUpLayout;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView snapUp;

  private LayoutLiveGoodsSnapUpBinding(@NonNull View rootView,
      @NonNull ImageView ivAllPurchased, @NonNull ImageView ivClosePopup,
      @NonNull RCImageView ivGoodsPicture, @NonNull LinearLayout llSnapUp,
      @NonNull TextView tvGoodsName, @NonNull TextView tvSnapUp) {
    this.rootView = rootView;
    this.allPurchased = ivAllPurchased;
    this.closePopup = ivClosePopup;
    this.goodsPicture = ivGoodsPicture;
    this.snapUpLayout = llSnapUp;
    this.goodsName = tvGoodsName;
    this.snapUp = tvSnapUp;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGoodsSnapUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported below.
    int id;
    // Exiting this labelled block early jumps past the return to the code that names the missing
    // view; reaching its end is the only way to get a binding.
    missingId: {
      id = R.id.iv_all_purchased;
      ImageView allPurchased = ViewBindings.findChildViewById(rootView, id);
      if (allPurchased == null) {
        break missingId;
      }

      id = R.id.iv_close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.iv_goods_picture;
      // findChildViewById is generic, so the result is cast to RCImageView here; a view with this
      // ID of another class fails with ClassCastException rather than returning null.
      RCImageView goodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (goodsPicture == null) {
        break missingId;
      }

      id = R.id.ll_snap_up;
      LinearLayout snapUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapUpLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_snap_up;
      TextView snapUp = ViewBindings.findChildViewById(rootView, id);
      if (snapUp == null) {
        break missingId;
      }

      return new LayoutLiveGoodsSnapUpBinding(rootView, allPurchased, closePopup, goodsPicture,
          snapUpLayout, goodsName, snapUp);
    }
    // Because id is assigned before each search, it names the lookup that failed; if ll_snap_up is
    // missing, the two ImageView lookups and the RCImageView lookup have passed and the message
    // names ll_snap_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveGoodsSnapUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the inflate below needs a parent to attach to and bind searches that
    // same parent.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means the layout's views join parent's children, and bind then finds
    // them by searching parent.
    inflater.inflate(R.layout.layout_live_goods_snap_up, parent);
    return bind(parent);
  }
}
