/*
 * Wraps a RelativeLayout tree inflated from layout_honor_dialog_land and holds typed references to
 * nine of its views, so callers skip repeated lookups. Both inflate overloads end in bind. bind
 * can also take a view that is already inflated. It looks up each child by ID in a fixed order,
 * casts the root and passes everything to the private constructor. The fields are final and set
 * once, so a binding stays tied to the tree it was built from. A missing child makes bind throw
 * rather than return a partly filled binding.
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

public final class LayoutHonorDialogLandBinding implements ViewBinding {
  /**
   * Same object as honorParentRl, kept separately so getRoot can return it typed as
   * RelativeLayout.
   */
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
   * Not found by ID: bind assigns the root view itself, so this always equals rootView.
   */
  @NonNull
  public final RelativeLayout honorParentRl;

  @NonNull
  public final ImageView honorTop;

  @NonNull
  public final TextView shareHonorTv;

  private LayoutHonorDialogLandBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutHonorDialogLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHonorDialogLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout root and the
    // view is added by hand below. A non-null parent still supplies layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_honor_dialog_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHonorDialogLandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // id is written before each lookup, so after a break it holds the first missing view. For
    // example, if closeHonor and getHonorTimeTv exist but honorBottom does not, the message names
    // honorBottom and later views are never searched.
    missingId: {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout. id is left
      // unchanged because nothing is looked up here.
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

      return new LayoutHonorDialogLandBinding((RelativeLayout) rootView, closeHonor, getHonorTimeTv,
          honorBottom, honorCenter, honorIconIv, honorName, honorParentRl, honorTop, shareHonorTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
