/*
 * Binds the honor dialog layout: a RelativeLayout root with five ImageViews and three TextViews
 * found by id, plus honorParentRl, which is the root itself. bind checks each child in a fixed
 * order and throws with the name of the first one missing; only when all eight lookups pass is the
 * binding built. Either inflate overload inflates the layout and funnels into bind, which can also
 * wrap an existing view holding this layout.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutHonorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeHonor;

  @NonNull
  public final TextView getHonorTimeTv;

  @NonNull
  public final ImageView honorBottom;

  @NonNull
  public final ImageView honorCenter;

  @NonNull
  public final ImageView honorIconIv;

  @NonNull
  public final TextView honorName;

  /**
   * Holds the same view as rootView, so getRoot and honorParentRl return one object.
   */
  @NonNull
  public final RelativeLayout honorParentRl;

  @NonNull
  public final ImageView honorTop;

  @NonNull
  public final TextView shareHonorTv;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private LayoutHonorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeHonor, @NonNull TextView getHonorTimeTv,
      @NonNull ImageView honorBottom, @NonNull ImageView honorCenter,
      @NonNull ImageView honorIconIv, @NonNull TextView honorName,
      @NonNull RelativeLayout honorParentRl, @NonNull ImageView honorTop,
      @NonNull TextView shareHonorTv) {
    this.rootView = rootView;
    this.closeHonor = closeHonor;
    this.getHonorTimeTv = getHonorTimeTv;
    this.honorBottom = honorBottom;
    this.honorCenter = honorCenter;
    this.honorIconIv = honorIconIv;
    this.honorName = honorName;
    this.honorParentRl = honorParentRl;
    this.honorTop = honorTop;
    this.shareHonorTv = shareHonorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHonorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is left false so the inflated root, not the parent, is returned; attaching
    // follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_honor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if closeHonor and shareHonorTv were both missing, the message would name
      // closeHonor.
      id = R.id.closeHonor;
      ImageView closeHonor = ViewBindings.findChildViewById(rootView, id);
      if (closeHonor == null) {
        break missingId;
      }

      id = R.id.getHonorTimeTv;
      TextView getHonorTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (getHonorTimeTv == null) {
        break missingId;
      }

      id = R.id.honorBottom;
      ImageView honorBottom = ViewBindings.findChildViewById(rootView, id);
      if (honorBottom == null) {
        break missingId;
      }

      id = R.id.honorCenter;
      ImageView honorCenter = ViewBindings.findChildViewById(rootView, id);
      if (honorCenter == null) {
        break missingId;
      }

      id = R.id.honorIconIv;
      ImageView honorIconIv = ViewBindings.findChildViewById(rootView, id);
      if (honorIconIv == null) {
        break missingId;
      }

      id = R.id.honorName;
      TextView honorName = ViewBindings.findChildViewById(rootView, id);
      if (honorName == null) {
        break missingId;
      }

      // No lookup for this one: the root is cast directly, and a root that is not a RelativeLayout
      // throws ClassCastException here, after six lookups have passed and before honorTop is
      // checked.
      RelativeLayout honorParentRl = (RelativeLayout) rootView;

      id = R.id.honorTop;
      ImageView honorTop = ViewBindings.findChildViewById(rootView, id);
      if (honorTop == null) {
        break missingId;
      }

      id = R.id.shareHonorTv;
      TextView shareHonorTv = ViewBindings.findChildViewById(rootView, id);
      if (shareHonorTv == null) {
        break missingId;
      }

      // Both the first argument and honorParentRl come from the same rootView.
      return new LayoutHonorDialogBinding((RelativeLayout) rootView, closeHonor, getHonorTimeTv,
          honorBottom, honorCenter, honorIconIv, honorName, honorParentRl, honorTop, shareHonorTv);
    }
    // Reached only by a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
