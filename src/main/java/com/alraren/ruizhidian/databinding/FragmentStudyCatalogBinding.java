/*
 * Finds five views in the fragment_study_catalog layout and keeps them beside a ConstraintLayout
 * root: a CourseSectionsSortLayout, a RecyclerView, two TextViews and a NestedScrollView. Both
 * inflate methods finish in bind. bind looks the views up in a fixed order and either builds the
 * binding with all five or throws, naming the first one that is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;

public final class FragmentStudyCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseSectionsSortLayout courseSortLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvDownloadAll;

  /**
   * Typed as NestedScrollView rather than TextView, so bind throws ClassCastException if the
   * layout places any other class under tv_no_data.
   */
  @NonNull
  public final NestedScrollView tvNoData;

  private FragmentStudyCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseSectionsSortLayout courseSortLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCatalog, @NonNull TextView tvDownloadAll,
      @NonNull NestedScrollView tvNoData) {
    this.rootView = rootView;
    this.courseSortLayout = courseSortLayout;
    this.recycleView = recycleView;
    this.tvCatalog = tvCatalog;
    this.tvDownloadAll = tvDownloadAll;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached, and the root gets no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent shapes the root's LayoutParams for that parent; attaching waits for
    // addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCatalogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report the missing view.
    int id;
    // Lookups run in field order; if tv_catalog and tv_no_data are both missing, the search breaks
    // at tv_catalog and the message never mentions tv_no_data.
    missingId: {
      id = R.id.course_sort_layout;
      CourseSectionsSortLayout courseSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseSortLayout == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      NestedScrollView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new FragmentStudyCatalogBinding((ConstraintLayout) rootView, courseSortLayout,
          recycleView, tvCatalog, tvDownloadAll, tvNoData);
    }
    // Produces a name such as "com.alraren.ruizhidian:id/tv_no_data" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
