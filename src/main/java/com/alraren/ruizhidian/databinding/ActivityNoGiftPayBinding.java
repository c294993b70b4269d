/*
 * Binds the activity_no_gift_pay layout to typed references to its child views. inflate builds the
 * view tree from R.layout.activity_no_gift_pay, attaches it to a parent only when asked, and hands
 * the root to bind. bind finds sixteen required children by id in a fixed order. Only when all
 * sixteen are found does it pass them, with the root, to the private constructor, which stores
 * them in final fields; the root must be a ConstraintLayout and is exposed through getRoot.
 * Instances share no state: each successful call returns a new object over the given views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AgreementRemindView;
import com.alraren.ruizhidian.view.OrderAddressView;
import com.alraren.ruizhidian.view.PayGiftMessageView;
import com.alraren.ruizhidian.view.PayGiftPreCourseView;
import com.alraren.ruizhidian.view.PayWXView;
import com.alraren.ruizhidian.view.font.NumTextView;

/**
 * Each instance wraps exactly one view tree, and its references are fixed at construction and
 * never reassigned, so binding a different tree means calling inflate or bind again.
 */
public final class ActivityNoGiftPayBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same object passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null on any built instance, because the only
   * constructor call is in bind, after all sixteen lookups have returned a view.
   */
  @NonNull
  public final AgreementRemindView agreementView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final PayGiftMessageView giftView;

  @NonNull
  public final TextView goView;

  @NonNull
  public final ConstraintLayout goodsContainer;

  @NonNull
  public final PayGiftPreCourseView layoutPayGiftPreCourseView;

  @NonNull
  public final OrderAddressView orderAddressView;

  @NonNull
  public final RecyclerView payRecycleView;

  @NonNull
  public final TextView payView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NumTextView totalPriceView;

  @NonNull
  public final TextView tvPayTips;

  @NonNull
  public final LinearLayout wxBindRootContainer;

  @NonNull
  public final PayWXView wxView;

  /**
   * Private, so bind is the single way to build an instance; it assigns the arguments as given
   * without checking them.
   */
  private ActivityNoGiftPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementRemindView agreementView, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout emptyContainer, @NonNull PayGiftMessageView giftView,
      @NonNull TextView goView, @NonNull ConstraintLayout goodsContainer,
      @NonNull PayGiftPreCourseView layoutPayGiftPreCourseView,
      @NonNull OrderAddressView orderAddressView, @NonNull RecyclerView payRecycleView,
      @NonNull TextView payView, @NonNull RecyclerView recycleView,
      @NonNull NestedScrollView scrollView, @NonNull NumTextView totalPriceView,
      @NonNull TextView tvPayTips, @NonNull LinearLayout wxBindRootContainer,
      @NonNull PayWXView wxView) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.bottomContainer = bottomContainer;
    this.emptyContainer = emptyContainer;
    this.giftView = giftView;
    this.goView = goView;
    this.goodsContainer = goodsContainer;
    this.layoutPayGiftPreCourseView = layoutPayGiftPreCourseView;
    this.orderAddressView = orderAddressView;
    this.payRecycleView = payRecycleView;
    this.payView = payView;
    this.recycleView = recycleView;
    this.scrollView = scrollView;
    this.totalPriceView = totalPriceView;
    this.tvPayTips = tvPayTips;
    this.wxBindRootContainer = wxBindRootContainer;
    this.wxView = wxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static ActivityNoGiftPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoGiftPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent; a non-null parent is used here only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_no_gift_pay, parent, false);
    // Attaching is done by hand after inflation; passing true requires a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNoGiftPayBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks out with id still set
    // to the id just tried. For example, if agreement_view is found but bottom_container is not,
    // the block exits after the second lookup with id equal to R.id.bottom_container, and the
    // message below names that resource.
    missingId: {
      id = R.id.agreement_view;
      AgreementRemindView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.gift_view;
      PayGiftMessageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.go_view;
      TextView goView = ViewBindings.findChildViewById(rootView, id);
      if (goView == null) {
        break missingId;
      }

      id = R.id.goods_container;
      ConstraintLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.layoutPayGiftPreCourseView;
      PayGiftPreCourseView layoutPayGiftPreCourseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayGiftPreCourseView == null) {
        break missingId;
      }

      id = R.id.order_address_view;
      OrderAddressView orderAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressView == null) {
        break missingId;
      }

      id = R.id.pay_recycleView;
      RecyclerView payRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (payRecycleView == null) {
        break missingId;
      }

      id = R.id.pay_view;
      TextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.total_price_view;
      NumTextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      TextView tvPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.wx_bind_root_container;
      LinearLayout wxBindRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxBindRootContainer == null) {
        break missingId;
      }

      id = R.id.wx_view;
      PayWXView wxView = ViewBindings.findChildViewById(rootView, id);
      if (wxView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, even when every child is present.
      return new ActivityNoGiftPayBinding((ConstraintLayout) rootView, agreementView,
          bottomContainer, emptyContainer, giftView, goView, goodsContainer,
          layoutPayGiftPreCourseView, orderAddressView, payRecycleView, payView, recycleView,
          scrollView, totalPriceView, tvPayTips, wxBindRootContainer, wxView);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message; the
    // failure surfaces as NullPointerException, which is the type callers must catch to handle a
    // layout that lacks one of these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
