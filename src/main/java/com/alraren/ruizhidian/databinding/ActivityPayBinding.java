/*
 * Binds the activity_pay layout, rooted at a ConstraintLayout, into fifteen typed fields: standard
 * widgets such as RecyclerView, NestedScrollView, LinearLayouts and TextViews, plus app view
 * classes like PayWXView and OrderAddressView. Both inflate overloads create the tree and delegate
 * to bind, which resolves every child by ID in one fixed order. Only when all fifteen are found
 * does it call the private constructor, so a returned holder has no null field; otherwise bind
 * throws, naming the first missing ID.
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
import com.alraren.ruizhidian.view.PayInfoView;
import com.alraren.ruizhidian.view.PayWXView;
import com.alraren.ruizhidian.view.font.NumTextView;

/**
 * A view binding for the {@code activity_pay} layout.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * The root view of the {@code activity_pay} layout.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The view for the key {@code @+id/agreement_view}.
   */
  @NonNull
  public final AgreementRemindView agreementView;

  /**
   * The view for the key {@code @+id/bottom_container}.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * The view for the key {@code @+id/empty_container}.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * The view for the key {@code @+id/gift_view}.
   */
  @NonNull
  public final PayGiftMessageView giftView;

  /**
   * The view for the key {@code @+id/go_view}.
   */
  @NonNull
  public final TextView goView;

  /**
   * The view for the key {@code @+id/goods_container}.
   */
  @NonNull
  public final ConstraintLayout goodsContainer;

  /**
   * The view for the key {@code @+id/info_view}.
   */
  @NonNull
  public final PayInfoView infoView;

  /**
   * The view for the key {@code @+id/layoutPayGiftPreCourseView}.
   */
  @NonNull
  public final PayGiftPreCourseView layoutPayGiftPreCourseView;

  /**
   * The view for the key {@code @+id/order_address_view}.
   */
  @NonNull
  public final OrderAddressView orderAddressView;

  /**
   * The view for the key {@code @+id/pay_view}.
   */
  @NonNull
  public final TextView payView;

  /**
   * The view for the key {@code @+id/recycleView}.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The view for the key {@code @+id/scroll_view}.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The view for the key {@code @+id/total_price_view}.
   */
  @NonNull
  public final NumTextView totalPriceView;

  /**
   * The view for the key {@code @+id/wx_bind_root_container}.
   */
  @NonNull
  public final LinearLayout wxBindRootContainer;

  /**
   * The view for the key {@code @+id/wx_view}.
   */
  @NonNull
  public final PayWXView wxView;

  /**
   * Private, taking the fifteen children after the root in the same order as the fields; bind is
   * its only caller and passes them in this order, so adding a view means changing both places.
   */
  private ActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementRemindView agreementView, @NonNull LinearLayout bottomContainer,
      @NonNull LinearLayout emptyContainer, @NonNull PayGiftMessageView giftView,
      @NonNull TextView goView, @NonNull ConstraintLayout goodsContainer,
      @NonNull PayInfoView infoView, @NonNull PayGiftPreCourseView layoutPayGiftPreCourseView,
      @NonNull OrderAddressView orderAddressView, @NonNull TextView payView,
      @NonNull RecyclerView recycleView, @NonNull NestedScrollView scrollView,
      @NonNull NumTextView totalPriceView, @NonNull LinearLayout wxBindRootContainer,
      @NonNull PayWXView wxView) {
    this.root = rootView;
    this.agreementView = agreementView;
    this.bottomContainer = bottomContainer;
    this.emptyContainer = emptyContainer;
    this.giftView = giftView;
    this.goView = goView;
    this.goodsContainer = goodsContainer;
    this.infoView = infoView;
    this.layoutPayGiftPreCourseView = layoutPayGiftPreCourseView;
    this.orderAddressView = orderAddressView;
    this.payView = payView;
    this.recycleView = recycleView;
    this.scrollView = scrollView;
    this.totalPriceView = totalPriceView;
    this.wxBindRootContainer = wxBindRootContainer;
    this.wxView = wxView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given params from a container; the
    // caller must place getRoot in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, while
    // parent still supplies layout params. addView then attaches it when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Fifteen sequential lookups share this labeled block as their failure exit: id is assigned
    // before each lookup, so a break leaves id naming the view not found, and nothing after it is
    // looked up.
    missingId: {
      id = R.id.agreement_view;
      // findChildViewById returns null when no descendant has the ID; if a view with this ID
      // exists but is of another class, the implicit cast to AgreementRemindView throws
      // ClassCastException before the null check is reached.
      AgreementRemindView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // empty_container is also an ID in activity_order_list; the lookup only searches under this
      // rootView, so the two layouts' views never mix.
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

      id = R.id.info_view;
      PayInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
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

      // Reached only after all fifteen lookups; the ConstraintLayout cast is checked here, so a
      // layout whose top element has another type fails with ClassCastException rather than the
      // missing-view message.
      return new ActivityPayBinding((ConstraintLayout) rootView, agreementView, bottomContainer,
          emptyContainer, giftView, goView, goodsContainer, infoView, layoutPayGiftPreCourseView,
          orderAddressView, payView, recycleView, scrollView, totalPriceView, wxBindRootContainer,
          wxView);
    }
    // getResourceName maps the integer ID to package:id/entry; with several views absent only the
    // first in lookup order, e.g. ...:id/agreement_view, is reported, and later ones surface only
    // once it is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
