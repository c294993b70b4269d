/*
 * Binds the activity_mine_allpurchasepk layout to typed fields. Both inflate overloads build the
 * view tree and pass it to bind, which looks up six required child views by ID and hands them,
 * with the LinearLayout root, to the private constructor. Because bind is the only caller of that
 * constructor, every instance holds all six views. A missing view ends bind with a
 * NullPointerException naming that view, and the lookups after it are skipped.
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
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityMineAllpurchasepkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.ll_no_data, and the other fields also differ from their IDs, so match each
   * field to its ID in bind before renaming either side.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView pkGoodsList;

  @NonNull
  public final TextView modeFilterText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView stateFilterText;

  private ActivityMineAllpurchasepkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPkgoodsList, @NonNull TextView tvPkModeFilter,
      @NonNull TextView tvPkSize, @NonNull TextView tvPkStateFilter) {
    this.rootView = rootView;
    this.noDataLayout = llNoData;
    this.refreshLayout = refreshLayout;
    this.pkGoodsList = rvPkgoodsList;
    this.modeFilterText = tvPkModeFilter;
    this.sizeText = tvPkSize;
    this.stateFilterText = tvPkStateFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineAllpurchasepkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineAllpurchasepkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach off so the inflater can still derive layout params from it,
    // while adding stays below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_allpurchasepk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineAllpurchasepkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_pkgoods_list;
      RecyclerView rvPkgoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPkgoodsList == null) {
        break missingId;
      }

      id = R.id.tv_pk_mode_filter;
      TextView tvPkModeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPkModeFilter == null) {
        break missingId;
      }

      id = R.id.tv_pk_size;
      TextView tvPkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPkSize == null) {
        break missingId;
      }

      id = R.id.tv_pk_state_filter;
      TextView tvPkStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPkStateFilter == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, or this cast throws ClassCastException even
      // after all six lookups succeed.
      return new ActivityMineAllpurchasepkBinding((LinearLayout) rootView, llNoData, refreshLayout,
          rvPkgoodsList, tvPkModeFilter, tvPkSize, tvPkStateFilter);
    }
    // Reached only through a break, so id is the first ID not found; a layout lacking tv_pk_size
    // gives a message ending in that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
