/*
 * Binds the item_coupon layout, whose root is a MagicLayout, to typed fields for its child views.
 * inflate creates the layout and passes the root to bind, which looks up each child by id in a
 * fixed order. bind stops at the first absent view and throws with its resource name; otherwise it
 * passes all views to the private constructor. layoutContent is not looked up but is the root
 * itself, so it and getRoot return the same object. Several children use custom view classes, so
 * each id must sit on a view of its declared class.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind stores the same object in layoutContent.
   */
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RCImageView ivCouponExplanation;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final MagicLayout layoutContent;

  /**
   * A nested MagicLayout found by id, distinct from the root.
   */
  @NonNull
  public final MagicLayout layoutPrice;

  @NonNull
  public final MagicLayout magicLayoutAction;

  @NonNull
  public final TextView tvCouponExplanation;

  @NonNull
  public final TextView tvCouponName;

  /**
   * Declared as NumTextView, so the view under this id must be of that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NumTextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponPriceDesc;

  @NonNull
  public final TextView tvCouponTime;

  /**
   * Private, and takes the root plus the ten views in the order bind collects them, storing each
   * unchecked.
   */
  private ItemCouponBinding(@NonNull MagicLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RCImageView ivCouponExplanation, @NonNull MagicLayout layoutContent,
      @NonNull MagicLayout layoutPrice, @NonNull MagicLayout magicLayoutAction,
      @NonNull TextView tvCouponExplanation, @NonNull TextView tvCouponName,
      @NonNull NumTextView tvCouponPrice, @NonNull TextView tvCouponPriceDesc,
      @NonNull TextView tvCouponTime) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCouponExplanation = ivCouponExplanation;
    this.layoutContent = layoutContent;
    this.layoutPrice = layoutPrice;
    this.magicLayoutAction = magicLayoutAction;
    this.tvCouponExplanation = tvCouponExplanation;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceDesc = tvCouponPriceDesc;
    this.tvCouponTime = tvCouponTime;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before every search, so a break leaves it on the view that was missing.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCouponExplanation;
      RCImageView ivCouponExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponExplanation == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a MagicLayout throws ClassCastException
      // here, after ivCheck and ivCouponExplanation were already found.
      MagicLayout layoutContent = (MagicLayout) rootView;

      id = R.id.layoutPrice;
      MagicLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.magicLayoutAction;
      MagicLayout magicLayoutAction = ViewBindings.findChildViewById(rootView, id);
      if (magicLayoutAction == null) {
        break missingId;
      }

      id = R.id.tvCouponExplanation;
      TextView tvCouponExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExplanation == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      NumTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponPriceDesc;
      TextView tvCouponPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponTime;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      // The root is cast to MagicLayout a second time for rootView, giving the same object as
      // layoutContent.
      return new ItemCouponBinding((MagicLayout) rootView, ivCheck, ivCouponExplanation,
          layoutContent, layoutPrice, magicLayoutAction, tvCouponExplanation, tvCouponName,
          tvCouponPrice, tvCouponPriceDesc, tvCouponTime);
    }
    // getResourceName returns a package:type/entry form, so a missing tvCouponTime gives a message
    // ending in id/tvCouponTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
