/*
 * Binds the activity_pk_select_prize layout, rooted in a LinearLayout, exposing an
 * OrderAddressView, a RecyclerView and a TextView as fields. inflate builds the tree and hands its
 * root to bind. bind checks the three ids in order and calls the private constructor only when all
 * three are present; otherwise it throws with the name of the first missing one.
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
import com.alraren.ruizhidian.view.OrderAddressView;

public final class ActivityPkSelectPrizeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the same type that bind casts the given view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OrderAddressView orderAddressView;

  @NonNull
  public final RecyclerView rvPrizeList;

  @NonNull
  public final TextView tvCommit;

  private ActivityPkSelectPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull OrderAddressView orderAddressView, @NonNull RecyclerView rvPrizeList,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.orderAddressView = orderAddressView;
    this.rvPrizeList = rvPrizeList;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkSelectPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkSelectPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout params while keeping the layout
    // root as the value passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pk_select_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkSelectPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is order_address_view, rv_prize_list, tv_commit. For example, with only
    // tv_commit absent, the first two lookups succeed, the break leaves the block with id equal to
    // R.id.tv_commit, and the exception names it.
    missingId: {
      id = R.id.order_address_view;
      // The assignment casts the found view to OrderAddressView. A view of another class under
      // this id therefore raises a ClassCastException rather than the missing-view error.
      OrderAddressView orderAddressView = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressView == null) {
        break missingId;
      }

      id = R.id.rv_prize_list;
      RecyclerView rvPrizeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeList == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivityPkSelectPrizeBinding((LinearLayout) rootView, orderAddressView,
          rvPrizeList, tvCommit);
    }
    // The numeric id is mapped back to its resource name so that the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
