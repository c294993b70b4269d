/*
 * Binds the activity_mine_studybiji layout, whose root is a LinearLayout. inflate creates the tree
 * and bind resolves six required views: empty-state icon and container, refresh layout, list,
 * state filter text and title. bind looks these up in a fixed order and builds the private
 * constructor's instance only when all six are present. The first absent view ends the search, and
 * bind throws a NullPointerException with that view's resource name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityMineStudybijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.no_data_iv; noDataLayout comes from R.id.no_data_rl, a RelativeLayout.
   */
  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.rv_mine_studybiji.
   */
  @NonNull
  public final RecyclerView bijiList;

  /**
   * Bound from R.id.tv_state_filter, and titleText from R.id.tv_studybiji_title.
   */
  @NonNull
  public final TextView stateFilterText;

  @NonNull
  public final TextView titleText;

  private ActivityMineStudybijiBinding(@NonNull LinearLayout rootView, @NonNull ImageView noDataIv,
      @NonNull RelativeLayout noDataRl, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMineStudybiji, @NonNull TextView tvStateFilter,
      @NonNull TextView tvStudybijiTitle) {
    this.rootView = rootView;
    this.noDataIcon = noDataIv;
    this.noDataLayout = noDataRl;
    this.refreshLayout = refreshLayout;
    this.bijiList = rvMineStudybiji;
    this.stateFilterText = tvStateFilter;
    this.titleText = tvStudybijiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineStudybijiBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineStudybijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_studybiji, parent, false);
    // addView is called on parent, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineStudybijiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    // A break from any check below skips the return and falls through to the error with id set.
    missingId: {
      id = R.id.no_data_iv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.no_data_rl;
      RelativeLayout noDataRl = ViewBindings.findChildViewById(rootView, id);
      if (noDataRl == null) {
        break missingId;
      }

      // Shares R.id.refreshLayout with other layouts, which is harmless because the search is
      // limited to this rootView.
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mine_studybiji;
      RecyclerView rvMineStudybiji = ViewBindings.findChildViewById(rootView, id);
      if (rvMineStudybiji == null) {
        break missingId;
      }

      id = R.id.tv_state_filter;
      TextView tvStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStateFilter == null) {
        break missingId;
      }

      id = R.id.tv_studybiji_title;
      TextView tvStudybijiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudybijiTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMineStudybijiBinding((LinearLayout) rootView, noDataIv, noDataRl,
          refreshLayout, rvMineStudybiji, tvStateFilter, tvStudybijiTitle);
    }
    // If tv_state_filter is absent, the title lookup never runs and the message reports
    // tv_state_filter's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
