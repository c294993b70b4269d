/*
 * Binds the activity_order_refund_info layout, whose root is a NestedScrollView, to four typed
 * fields: an ImageView, a MaxRecyclerView, a NumTextView and a TextView. inflate creates the tree
 * from the layout resource and hands it to bind; bind resolves each child by ID in turn and builds
 * the holder only when all are found, throwing otherwise.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxRecyclerView;
import com.alraren.ruizhidian.view.font.NumTextView;

/**
 * A view binding for the {@code activity_order_refund_info} layout.
 */
public final class ActivityOrderRefundInfoBinding implements ViewBinding {
  /**
   * The root view of the {@code activity_order_refund_info} layout.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * The view for the key {@code @+id/logo_view}.
   */
  @NonNull
  public final ImageView logoView;

  /**
   * The view for the key {@code @+id/recyclerView}.
   */
  @NonNull
  public final MaxRecyclerView recyclerView;

  /**
   * The view for the key {@code @+id/refund_price_view}.
   */
  @NonNull
  public final NumTextView refundPriceView;

  /**
   * The view for the key {@code @+id/refund_state_view}.
   */
  @NonNull
  public final TextView refundStateView;

  /**
   * Only bind calls this, after all four lookups succeeded, so each field is set once and is never
   * null.
   */
  private ActivityOrderRefundInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView logoView, @NonNull MaxRecyclerView recyclerView,
      @NonNull NumTextView refundPriceView, @NonNull TextView refundStateView) {
    this.root = rootView;
    this.logoView = logoView;
    this.recyclerView = recyclerView;
    this.refundPriceView = refundPriceView;
    this.refundStateView = refundStateView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below. Calling with
    // attachToParent true and a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRefundInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Four checks share one exit: a null lookup breaks out with id still holding that view's ID,
    // and the later checks are skipped.
    missingId: {
      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refund_price_view;
      NumTextView refundPriceView = ViewBindings.findChildViewById(rootView, id);
      if (refundPriceView == null) {
        break missingId;
      }

      id = R.id.refund_state_view;
      TextView refundStateView = ViewBindings.findChildViewById(rootView, id);
      if (refundStateView == null) {
        break missingId;
      }

      // The NestedScrollView cast is checked only here, after every child is found, so a root of
      // another type gives ClassCastException, not the missing-view message.
      return new ActivityOrderRefundInfoBinding((NestedScrollView) rootView, logoView, recyclerView,
          refundPriceView, refundStateView);
    }
    // Turns the numeric ID into its full resource name so the message names the view, e.g.
    // ...:id/refund_state_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
