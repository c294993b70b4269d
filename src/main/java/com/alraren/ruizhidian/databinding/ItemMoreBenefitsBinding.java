/*
 * Exposes the item_more_benefits layout as six typed child views plus a ConstraintLayout root.
 * Control flows from either inflate overload into bind, which checks each id in turn and builds
 * the binding through the private constructor only after all six are found. A missing view ends in
 * a NullPointerException naming its id, so a returned binding never has a null field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemMoreBenefitsBinding implements ViewBinding {
  /**
   * Private root, typed as ConstraintLayout by the cast in bind and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivPackageIcon;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBuyState;

  @NonNull
  public final NumTextView tvCoursePrice;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; each view is stored once in a final
   * field.
   */
  private ItemMoreBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivPackageIcon, @NonNull LinearLayout llPrice,
      @NonNull TextView tvBuyState, @NonNull NumTextView tvCoursePrice,
      @NonNull TextView tvPackageTitle, @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.ivPackageIcon = ivPackageIcon;
    this.llPrice = llPrice;
    this.tvBuyState = tvBuyState;
    this.tvCoursePrice = tvCoursePrice;
    this.tvPackageTitle = tvPackageTitle;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater. A true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_more_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups go in field order and the first null breaks out. With llPrice and tvPriceTitle both
    // absent, the break happens at llPrice and that id is the one reported.
    missingId: {
      id = R.id.ivPackageIcon;
      RCImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvBuyState;
      TextView tvBuyState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyState == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      NumTextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind receives a root of another
      // type.
      return new ItemMoreBenefitsBinding((ConstraintLayout) rootView, ivPackageIcon, llPrice,
          tvBuyState, tvCoursePrice, tvPackageTitle, tvPriceTitle);
    }
    // getResourceName maps the stored id to a name of the form package:id/llPrice, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
