/*
 * Binds the activity_order_info layout, whose root must be a LinearLayout, to eleven typed child
 * references. inflate produces the tree from R.layout.activity_order_info, optionally attaches it
 * to a parent, and passes the root to bind. bind resolves each child by id in a fixed order and
 * builds the binding only once all eleven are present. Otherwise it throws a NullPointerException
 * naming the first missing id. Each successful call yields a new, independent object.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.OrderAddressView;
import com.alraren.ruizhidian.view.OrderBottomManagerView;
import com.alraren.ruizhidian.view.OrderGoodsPriceView;
import com.alraren.ruizhidian.view.OrderInfoMessageView;
import com.alraren.ruizhidian.view.OrderRefundView;
import com.alraren.ruizhidian.view.OrderStateColorView;
import com.alraren.ruizhidian.view.OrderStateView;

/**
 * The root here is a LinearLayout, not a ConstraintLayout, so getRoot and the cast in bind both
 * use that type.
 */
public final class ActivityOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderBottomManagerView bottomManagerView;

  @NonNull
  public final OrderStateColorView colorView;

  /**
   * goods_container is a LinearLayout in this layout; lookups are confined to this root's tree, so
   * the same id naming another view type in a different layout has no effect here.
   */
  @NonNull
  public final LinearLayout goodsContainer;

  @NonNull
  public final OrderGoodsPriceView goodsPriceView;

  @NonNull
  public final OrderAddressView orderAddressView;

  @NonNull
  public final OrderInfoMessageView orderInfoView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final OrderRefundView refundView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signContractView;

  @NonNull
  public final OrderStateView stateView;

  /**
   * Private and called only from bind; assigns each argument to its field unchanged.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull OrderBottomManagerView bottomManagerView, @NonNull OrderStateColorView colorView,
      @NonNull LinearLayout goodsContainer, @NonNull OrderGoodsPriceView goodsPriceView,
      @NonNull OrderAddressView orderAddressView, @NonNull OrderInfoMessageView orderInfoView,
      @NonNull RecyclerView recycleView, @NonNull OrderRefundView refundView,
      @NonNull NestedScrollView scrollView, @NonNull TextView signContractView,
      @NonNull OrderStateView stateView) {
    this.rootView = rootView;
    this.bottomManagerView = bottomManagerView;
    this.colorView = colorView;
    this.goodsContainer = goodsContainer;
    this.goodsPriceView = goodsPriceView;
    this.orderAddressView = orderAddressView;
    this.orderInfoView = orderInfoView;
    this.recycleView = recycleView;
    this.refundView = refundView;
    this.scrollView = scrollView;
    this.signContractView = signContractView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's own layout attributes get no
   * LayoutParams built by a parent.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent; attaching,
    // when asked for, is done next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failure in bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in this order and id is overwritten before each one, so a break carries the
    // failing id out of the block. For example, if every view through refund_view is found but
    // scroll_view is missing, the ninth lookup breaks with id equal to R.id.scroll_view.
    missingId: {
      id = R.id.bottom_manager_view;
      OrderBottomManagerView bottomManagerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomManagerView == null) {
        break missingId;
      }

      id = R.id.color_view;
      OrderStateColorView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.goods_container;
      LinearLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.goods_price_view;
      OrderGoodsPriceView goodsPriceView = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceView == null) {
        break missingId;
      }

      id = R.id.order_address_view;
      OrderAddressView orderAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressView == null) {
        break missingId;
      }

      id = R.id.order_info_view;
      OrderInfoMessageView orderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refund_view;
      OrderRefundView refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_contract_view;
      TextView signContractView = ViewBindings.findChildViewById(rootView, id);
      if (signContractView == null) {
        break missingId;
      }

      id = R.id.state_view;
      OrderStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the cast throws ClassCastException if
      // the root is some other view type.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, bottomManagerView, colorView,
          goodsContainer, goodsPriceView, orderAddressView, orderInfoView, recycleView, refundView,
          scrollView, signContractView, stateView);
    }
    // The id's resource name, in package:type/entry form, is appended to the message;
    // NullPointerException is the type to catch when binding a layout that may lack these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
