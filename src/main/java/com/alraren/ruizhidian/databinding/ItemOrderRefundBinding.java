/*
 * Binds the views of the order refund item layout to typed final fields. The inflate overloads
 * create the layout and hand its root to bind, which resolves eleven required child ids one after
 * another before calling the private constructor. If any id is missing, bind throws instead of
 * returning a partly filled binding. Each instance owns its view references and shares nothing
 * with other instances.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;

public final class ItemOrderRefundBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the root to that type, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelView;

  @NonNull
  public final RecyclerView goodsView;

  @NonNull
  public final LinearLayout llAccountName;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final NumTextView priceView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleDescView;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Only stores its arguments; bind is the sole caller and passes only non-null views.
   */
  private ItemOrderRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView channelView,
      @NonNull RecyclerView goodsView, @NonNull LinearLayout llAccountName,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llTime, @NonNull NumTextView priceView,
      @NonNull TextView timeView, @NonNull TextView titleDescView, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.channelView = channelView;
    this.goodsView = goodsView;
    this.llAccountName = llAccountName;
    this.llAmount = llAmount;
    this.llTime = llTime;
    this.priceView = priceView;
    this.timeView = timeView;
    this.titleDescView = titleDescView;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAmountTitle = tvAmountTitle;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller is responsible for adding
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, while
    // returning the item root that bind needs.
    View root = inflater.inflate(R.layout.item_order_refund, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRefundBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the throw after it can report which id was being looked
    // up when the break happened.
    int id;
    // The lookups run in a fixed order and the first null breaks out, so only one missing view is
    // reported per call; for example, if both price_view and time_view are absent, the message
    // names price_view.
    missingId: {
      id = R.id.channel_view;
      TextView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.goods_view;
      RecyclerView goodsView = ViewBindings.findChildViewById(rootView, id);
      if (goodsView == null) {
        break missingId;
      }

      id = R.id.ll_account_name;
      LinearLayout llAccountName = ViewBindings.findChildViewById(rootView, id);
      if (llAccountName == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.price_view;
      NumTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_desc_view;
      TextView titleDescView = ViewBindings.findChildViewById(rootView, id);
      if (titleDescView == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The cast of the root happens only after all child lookups have passed, so a missing child
      // is reported before any wrong root type.
      return new ItemOrderRefundBinding((LinearLayout) rootView, channelView, goodsView,
          llAccountName, llAmount, llTime, priceView, timeView, titleDescView, tvAccountTitle,
          tvAmountTitle, tvTimeTitle);
    }
    // Converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
