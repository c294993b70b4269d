package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;

/**
 * A view binding class for the layout {@code order_goods_price_view.xml}, for easy access to views
 * defined in the XML layout.
 */
public final class OrderGoodsPriceViewBinding implements ViewBinding {
  /**
   * This is the same object getRoot() returns. It comes from casting the inflated or given view,
   * not from an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view associated with the {@code arrow_view} ID.
   */
  @NonNull
  public final ImageView arrowView;

  /**
   * The view associated with the {@code coupon_container} ID.
   */
  @NonNull
  public final LinearLayout couponContainer;

  /**
   * The view associated with the {@code coupon_view} ID.
   */
  @NonNull
  public final NumTextView couponView;

  /**
   * The view associated with the {@code delivery_container} ID.
   */
  @NonNull
  public final LinearLayout deliveryContainer;

  /**
   * The view associated with the {@code delivery_view} ID.
   */
  @NonNull
  public final NumTextView deliveryView;

  /**
   * The view associated with the {@code invitation_code_container} ID.
   */
  @NonNull
  public final LinearLayout invitationCodeContainer;

  /**
   * The view associated with the {@code invitation_view} ID.
   */
  @NonNull
  public final NumTextView invitationView;

  /**
   * The view associated with the {@code ll_deposit} ID.
   */
  @NonNull
  public final LinearLayout depositContainer;

  /**
   * The view associated with the {@code ll_pk_discount} ID.
   */
  @NonNull
  public final LinearLayout pkDiscountContainer;

  /**
   * The view associated with the {@code ll_reduced_discount} ID.
   */
  @NonNull
  public final LinearLayout reducedDiscountContainer;

  /**
   * The view associated with the {@code ll_total_discount} ID.
   */
  @NonNull
  public final LinearLayout totalDiscountContainer;

  /**
   * The view associated with the {@code ntv_deposit_amount} ID.
   */
  @NonNull
  public final NumTextView depositAmountView;

  /**
   * The view associated with the {@code ntv_pk_reduced_discount_amount} ID.
   */
  @NonNull
  public final NumTextView pkReducedDiscountAmountView;

  /**
   * The view associated with the {@code ntv_reduced_discount_amount} ID.
   */
  @NonNull
  public final NumTextView reducedDiscountAmountView;

  /**
   * The view associated with the {@code ntv_total_discount_amount} ID.
   */
  @NonNull
  public final NumTextView totalDiscountAmountView;

  /**
   * The view associated with the {@code price_title_iew} ID.
   */
  @NonNull
  public final TextView priceTitleView;

  /**
   * The view associated with the {@code total_original_container} ID.
   */
  @NonNull
  public final LinearLayout totalOriginalContainer;

  /**
   * The view associated with the {@code total_original_view} ID.
   */
  @NonNull
  public final NumTextView totalOriginalView;

  /**
   * The view associated with the {@code total_pay_view} ID.
   */
  @NonNull
  public final NumTextView totalPayView;

  /**
   * The parameter order mirrors the lookup order in bind. Several field names differ from their
   * IDs: ll_deposit becomes depositContainer, the ntv_ amounts become the matching View fields,
   * and price_title_iew becomes priceTitleView.
   */
  private OrderGoodsPriceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull LinearLayout couponContainer, @NonNull NumTextView couponView,
      @NonNull LinearLayout deliveryContainer, @NonNull NumTextView deliveryView,
      @NonNull LinearLayout invitationCodeContainer, @NonNull NumTextView invitationView,
      @NonNull LinearLayout depositContainer, @NonNull LinearLayout pkDiscountContainer,
      @NonNull LinearLayout reducedDiscountContainer, @NonNull LinearLayout totalDiscountContainer,
      @NonNull NumTextView depositAmountView, @NonNull NumTextView pkReducedDiscountAmountView,
      @NonNull NumTextView reducedDiscountAmountView, @NonNull NumTextView totalDiscountAmountView,
      @NonNull TextView priceTitleView, @NonNull LinearLayout totalOriginalContainer,
      @NonNull NumTextView totalOriginalView, @NonNull NumTextView totalPayView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.couponContainer = couponContainer;
    this.couponView = couponView;
    this.deliveryContainer = deliveryContainer;
    this.deliveryView = deliveryView;
    this.invitationCodeContainer = invitationCodeContainer;
    this.invitationView = invitationView;
    this.depositContainer = depositContainer;
    this.pkDiscountContainer = pkDiscountContainer;
    this.reducedDiscountContainer = reducedDiscountContainer;
    this.totalDiscountContainer = totalDiscountContainer;
    this.depositAmountView = depositAmountView;
    this.pkReducedDiscountAmountView = pkReducedDiscountAmountView;
    this.reducedDiscountAmountView = reducedDiscountAmountView;
    this.totalDiscountAmountView = totalDiscountAmountView;
    this.priceTitleView = priceTitleView;
    this.totalOriginalContainer = totalOriginalContainer;
    this.totalOriginalView = totalOriginalView;
    this.totalPayView = totalPayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGoodsPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGoodsPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params. The third argument stays
    // false, so the only attachment is the addView below.
    View root = inflater.inflate(R.layout.order_goods_price_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodsPriceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The block runs 19 child lookups before construction. The first null breaks out with id still
    // holding that lookup's ID, so exactly one ID is reported.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      NumTextView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      LinearLayout deliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      NumTextView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.invitation_code_container;
      LinearLayout invitationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeContainer == null) {
        break missingId;
      }

      id = R.id.invitation_view;
      NumTextView invitationView = ViewBindings.findChildViewById(rootView, id);
      if (invitationView == null) {
        break missingId;
      }

      // From here on, local names follow the layout IDs while field names do not. The constructor
      // call is the only place the two are paired.
      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.ll_pk_discount;
      LinearLayout llPkDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPkDiscount == null) {
        break missingId;
      }

      id = R.id.ll_reduced_discount;
      LinearLayout llReducedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llReducedDiscount == null) {
        break missingId;
      }

      id = R.id.ll_total_discount;
      LinearLayout llTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDiscount == null) {
        break missingId;
      }

      // Each ntv_ lookup must find a NumTextView. If a view with one of these IDs has another
      // type, the assignment throws ClassCastException.
      id = R.id.ntv_deposit_amount;
      NumTextView ntvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (ntvDepositAmount == null) {
        break missingId;
      }

      id = R.id.ntv_pk_reduced_discount_amount;
      NumTextView ntvPkReducedDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (ntvPkReducedDiscountAmount == null) {
        break missingId;
      }

      id = R.id.ntv_reduced_discount_amount;
      NumTextView ntvReducedDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (ntvReducedDiscountAmount == null) {
        break missingId;
      }

      id = R.id.ntv_total_discount_amount;
      NumTextView ntvTotalDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (ntvTotalDiscountAmount == null) {
        break missingId;
      }

      // The resource ID keeps the spelling price_title_iew. Renaming it in the layout also
      // requires changing this reference.
      id = R.id.price_title_iew;
      TextView priceTitleIew = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleIew == null) {
        break missingId;
      }

      id = R.id.total_original_container;
      LinearLayout totalOriginalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalOriginalContainer == null) {
        break missingId;
      }

      id = R.id.total_original_view;
      NumTextView totalOriginalView = ViewBindings.findChildViewById(rootView, id);
      if (totalOriginalView == null) {
        break missingId;
      }

      id = R.id.total_pay_view;
      NumTextView totalPayView = ViewBindings.findChildViewById(rootView, id);
      if (totalPayView == null) {
        break missingId;
      }

      // There are 20 positional arguments: eight child LinearLayouts and nine NumTextViews share
      // types. A swap among them compiles but shows one amount in another's slot. For example,
      // passing ntvTotalDiscountAmount where ntvReducedDiscountAmount belongs fills
      // reducedDiscountAmountView from the total-discount view.
      return new OrderGoodsPriceViewBinding((LinearLayout) rootView, arrowView, couponContainer,
          couponView, deliveryContainer, deliveryView, invitationCodeContainer, invitationView,
          llDeposit, llPkDiscount, llReducedDiscount, llTotalDiscount, ntvDepositAmount,
          ntvPkReducedDiscountAmount, ntvReducedDiscountAmount, ntvTotalDiscountAmount,
          priceTitleIew, totalOriginalContainer, totalOriginalView, totalPayView);
    }
    // With ll_deposit and total_pay_view both missing, only ll_deposit is named, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
