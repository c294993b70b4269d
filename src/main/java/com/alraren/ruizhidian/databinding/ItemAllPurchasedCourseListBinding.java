/*
 * Gives typed access to the eight child views of the item_all_purchased_course_list layout, whose
 * root is a ConstraintLayout. The inflate overloads load that resource and always finish in bind.
 * bind looks up an RCImageView, two LinearLayouts, a NumTextView and four TextViews by id, then
 * passes them with the root to the private constructor. It fails fast with a NullPointerException
 * naming the first id it cannot find, so a binding object exists only once every view is present.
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

public final class ItemAllPurchasedCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivPackageIcon;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvBuyState;

  @NonNull
  public final TextView tvCanChooseState;

  @NonNull
  public final NumTextView tvCoursePrice;

  @NonNull
  public final TextView tvPackageTitle;

  @NonNull
  public final TextView tvZoneTag;

  private ItemAllPurchasedCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivPackageIcon, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPrice, @NonNull TextView tvBuyState,
      @NonNull TextView tvCanChooseState, @NonNull NumTextView tvCoursePrice,
      @NonNull TextView tvPackageTitle, @NonNull TextView tvZoneTag) {
    this.rootView = rootView;
    this.ivPackageIcon = ivPackageIcon;
    this.llDiscount = llDiscount;
    this.llPrice = llPrice;
    this.tvBuyState = tvBuyState;
    this.tvCanChooseState = tvCanChooseState;
    this.tvCoursePrice = tvCoursePrice;
    this.tvPackageTitle = tvPackageTitle;
    this.tvZoneTag = tvZoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller must add getRoot() to a container itself, and the
    // root's layout_ attributes take effect only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that this layout's root, not the parent, is returned and
    // bound. The parent, when given, only supplies layout params, and any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_all_purchased_course_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPurchasedCourseListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if both llPrice
    // and tv_zone_tag were absent, the break happens with id equal to R.id.llPrice, and only that
    // id is reported, in the form package:id/llPrice.
    missingId: {
      id = R.id.ivPackageIcon;
      RCImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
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

      id = R.id.tvCanChooseState;
      TextView tvCanChooseState = ViewBindings.findChildViewById(rootView, id);
      if (tvCanChooseState == null) {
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

      // This lookup uses the snake_case id tv_zone_tag while the field is named tvZoneTag, so the
      // XML id and the Java name differ here.
      id = R.id.tv_zone_tag;
      TextView tvZoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTag == null) {
        break missingId;
      }

      return new ItemAllPurchasedCourseListBinding((ConstraintLayout) rootView, ivPackageIcon,
          llDiscount, llPrice, tvBuyState, tvCanChooseState, tvCoursePrice, tvPackageTitle,
          tvZoneTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is then
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
