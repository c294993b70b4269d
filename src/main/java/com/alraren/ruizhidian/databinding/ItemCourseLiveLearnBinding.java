/*
 * Holds typed references to the six child views of item_course_live_learn, whose root is a
 * MagicLayout, so callers reach them without repeated lookups. Both inflate overloads funnel into
 * bind. bind checks the children one by one in a fixed order and throws for the first one that is
 * absent, naming it by resource name. Otherwise it builds the binding with all six.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCourseLiveLearnBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final RCImageView packageIcon;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView buyStateText;

  @NonNull
  public final NumTextView coursePriceText;

  @NonNull
  public final TextView packageTitleText;

  private ItemCourseLiveLearnBinding(@NonNull MagicLayout rootView,
      @NonNull RCImageView packageIcon, @NonNull LinearLayout discountLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView buyStateText,
      @NonNull NumTextView coursePriceText, @NonNull TextView packageTitleText) {
    this.rootView = rootView;
    this.packageIcon = packageIcon;
    this.discountLayout = discountLayout;
    this.priceLayout = priceLayout;
    this.buyStateText = buyStateText;
    this.coursePriceText = coursePriceText;
    this.packageTitleText = packageTitleText;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLiveLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a parent's layout params and left unattached.
    // The caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLiveLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_live_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLiveLearnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPackageIcon;
      RCImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyState;
      TextView buyStateText = ViewBindings.findChildViewById(rootView, id);
      if (buyStateText == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      // The view at tvCoursePrice must be a NumTextView, or this assignment throws
      // ClassCastException instead of reaching the missing-view path.
      NumTextView coursePriceText = ViewBindings.findChildViewById(rootView, id);
      if (coursePriceText == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView packageTitleText = ViewBindings.findChildViewById(rootView, id);
      if (packageTitleText == null) {
        break missingId;
      }

      return new ItemCourseLiveLearnBinding((MagicLayout) rootView, packageIcon, discountLayout,
          priceLayout, buyStateText, coursePriceText, packageTitleText);
    }
    // id still names the lookup that broke out. For instance, a layout lacking llPrice fails on
    // the third check, so the message carries the resource name of R.id.llPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
