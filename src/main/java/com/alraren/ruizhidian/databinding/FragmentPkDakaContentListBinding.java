/*
 * Binds the fragment_pk_daka_content_list layout, a LinearLayout root, to six typed child views: a
 * NestedScrollView, a CustomSmartRefreshLayout, a RecyclerView and three TextViews. inflate
 * creates the tree and hands its root to bind, which looks the ids up in a fixed order. The
 * private constructor is reached only when all six are found, so every field is non-null on any
 * instance. The first missing id is reported through a NullPointerException.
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
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentPkDakaContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A NestedScrollView held as a child field; only rootView, a LinearLayout, is returned by
   * getRoot.
   */
  @NonNull
  public final NestedScrollView pkCategoryNodata;

  /**
   * Looked up by R.id.refreshLayout, the same id fragment_live_list uses; each binding searches
   * only the root it was handed, so the two do not collide.
   */
  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDakaContent;

  @NonNull
  public final TextView tvDakaTotalNum;

  @NonNull
  public final TextView tvDakacontentFilter;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind passes it views that have already been null-checked.
   */
  private FragmentPkDakaContentListBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView pkCategoryNodata, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDakaContent, @NonNull TextView tvDakaTotalNum,
      @NonNull TextView tvDakacontentFilter, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.pkCategoryNodata = pkCategoryNodata;
    this.refreshLayout = refreshLayout;
    this.rvDakaContent = rvDakaContent;
    this.tvDakaTotalNum = tvDakaTotalNum;
    this.tvDakacontentFilter = tvDakacontentFilter;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkDakaContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkDakaContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated layout itself; the parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pk_daka_content_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkDakaContentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each break follows an assignment to id. Example: if tv_daka_total_num, the 4th lookup, is
    // absent, id holds R.id.tv_daka_total_num and the last 2 lookups do not run.
    missingId: {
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

      id = R.id.rv_daka_content;
      RecyclerView rvDakaContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDakaContent == null) {
        break missingId;
      }

      id = R.id.tv_daka_total_num;
      TextView tvDakaTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_dakacontent_filter;
      TextView tvDakacontentFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDakacontentFilter == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed.
      return new FragmentPkDakaContentListBinding((LinearLayout) rootView, pkCategoryNodata,
          refreshLayout, rvDakaContent, tvDakaTotalNum, tvDakacontentFilter, tvNoData);
    }
    // Reached only through a break. Names the first missing view, e.g.
    // "com.alraren.ruizhidian:id/tvNoData".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces a null return, so callers of bind or inflate never receive null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
