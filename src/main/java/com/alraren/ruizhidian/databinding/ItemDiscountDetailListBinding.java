/*
 * Holds typed references to the views of the item_discount_detail_list layout: an RCImageView, a
 * price container holding a NumTextView, and two title texts. Callers get an instance from either
 * inflate overload, which builds the view tree and hands it to bind, or call bind on a tree they
 * already have. bind looks up each required child by id and either returns a binding holding them
 * all or throws, naming the first id it could not find. The fields are final and set once in the
 * private constructor, so a binding stays tied to the one tree it was built from.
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

public final class ItemDiscountDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView packageIcon;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final NumTextView coursePrice;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView priceTitle;

  private ItemDiscountDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView packageIcon, @NonNull LinearLayout priceContainer,
      @NonNull NumTextView coursePrice, @NonNull TextView packageTitle,
      @NonNull TextView priceTitle) {
    this.rootView = rootView;
    this.packageIcon = packageIcon;
    this.priceContainer = priceContainer;
    this.coursePrice = coursePrice;
    this.packageTitle = packageTitle;
    this.priceTitle = priceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attachment is left to the explicit addView below. When attachToParent is true, parent must
    // be non-null for that call.
    View root = inflater.inflate(R.layout.item_discount_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountDetailListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPackageIcon;
      RCImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      NumTextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      return new ItemDiscountDetailListBinding((ConstraintLayout) rootView, packageIcon,
          priceContainer, coursePrice, packageTitle, priceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
