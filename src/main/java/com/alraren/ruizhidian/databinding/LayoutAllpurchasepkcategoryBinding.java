/*
 * Binds a linear layout, a nested scroll view, a CustomSmartRefreshLayout, a recycler view and
 * four text views, all inflated straight into a parent supplied by the caller. inflate attaches
 * the layout content to parent and then calls bind on parent, which becomes the binding's root.
 * bind resolves the eight children in field order, each among the root's descendants. It throws on
 * the first absent child and names its resource, so a returned binding never holds a null field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

import java.util.Objects;

public final class LayoutAllpurchasepkcategoryBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or any view given to bind; this binding does not create
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llPkCategoryHeadParent;

  @NonNull
  public final NestedScrollView pkCategoryNodata;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPkgoodsList;

  @NonNull
  public final TextView tvPkCategoryFilter;

  @NonNull
  public final TextView tvPkModeFilter;

  @NonNull
  public final TextView tvPkSize;

  @NonNull
  public final TextView tvPkStateFilter;

  private LayoutAllpurchasepkcategoryBinding(@NonNull View rootView,
      @NonNull LinearLayout llPkCategoryHeadParent, @NonNull NestedScrollView pkCategoryNodata,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPkgoodsList,
      @NonNull TextView tvPkCategoryFilter, @NonNull TextView tvPkModeFilter,
      @NonNull TextView tvPkSize, @NonNull TextView tvPkStateFilter) {
    this.rootView = rootView;
    this.llPkCategoryHeadParent = llPkCategoryHeadParent;
    this.pkCategoryNodata = pkCategoryNodata;
    this.refreshLayout = refreshLayout;
    this.rvPkgoodsList = rvPkgoodsList;
    this.tvPkCategoryFilter = tvPkCategoryFilter;
    this.tvPkModeFilter = tvPkModeFilter;
    this.tvPkSize = tvPkSize;
    this.tvPkStateFilter = tvPkStateFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllpurchasepkcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message "parent" here, before the layout
    // resource is read.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the inflated content, so parent now holds the
    // new views and bind can search it.
    inflater.inflate(R.layout.layout_allpurchasepkcategory, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAllpurchasepkcategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order, so if both refreshLayout and tv_pk_size are absent, id is
    // R.id.refreshLayout at the break and only that name is reported.
    missingId: {
      id = R.id.ll_pk_category_head_parent;
      // Each lookup searches the descendants of rootView; a view carrying this id on rootView
      // itself would not be found.
      LinearLayout llPkCategoryHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (llPkCategoryHeadParent == null) {
        break missingId;
      }

      id = R.id.pk_category_nodata;
      NestedScrollView pkCategoryNodata = ViewBindings.findChildViewById(rootView, id);
      if (pkCategoryNodata == null) {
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

      id = R.id.tv_pk_category_filter;
      TextView tvPkCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCategoryFilter == null) {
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

      // Reached only when all eight lookups returned non-null views.
      return new LayoutAllpurchasepkcategoryBinding(rootView, llPkCategoryHeadParent,
          pkCategoryNodata, refreshLayout, rvPkgoodsList, tvPkCategoryFilter, tvPkModeFilter,
          tvPkSize, tvPkStateFilter);
    }
    // For a missing refreshLayout the message reads "Missing required view with ID:
    // com.alraren.ruizhidian:id/refreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
