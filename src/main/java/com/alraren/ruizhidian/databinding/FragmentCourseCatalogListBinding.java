/*
 * Binds the fragment_course_catalog_list layout to a NestedScrollView-rooted holder with a
 * LastStudyLayout, a RecyclerView and two TextViews. Both inflate overloads end in bind, which may
 * also be called on an already inflated view. bind resolves the four ids in a fixed order and
 * stops at the first that is missing, throwing NullPointerException with its resource name. The
 * fields are final, so a holder keeps referring to the views it was built with.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.LastStudyLayout;

public final class FragmentCourseCatalogListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the last_layout id, which the field name renders in camel case.
   */
  @NonNull
  public final LastStudyLayout lastLayout;

  @NonNull
  public final RecyclerView rvCourseCatalogList;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvDownloadAll;

  private FragmentCourseCatalogListBinding(@NonNull NestedScrollView rootView,
      @NonNull LastStudyLayout lastLayout, @NonNull RecyclerView rvCourseCatalogList,
      @NonNull TextView tvCourseInfo, @NonNull TextView tvDownloadAll) {
    this.rootView = rootView;
    this.lastLayout = lastLayout;
    this.rvCourseCatalogList = rvCourseCatalogList;
    this.tvCourseInfo = tvCourseInfo;
    this.tvDownloadAll = tvDownloadAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCatalogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the flag check below does it instead and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_course_catalog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCatalogListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // id tracks the lookup in progress. Example: if last_layout and rv_course_catalog_list
      // resolve but tv_course_info does not, id is R.id.tv_course_info at the break, and
      // tv_download_all is never checked.
      id = R.id.last_layout;
      LastStudyLayout lastLayout = ViewBindings.findChildViewById(rootView, R.id.last_layout);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_catalog_list;
      RecyclerView rvCourseCatalogList = ViewBindings.findChildViewById(rootView, R.id.rv_course_catalog_list);
      if (rvCourseCatalogList == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, R.id.tv_course_info);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, R.id.tv_download_all);
      if (tvDownloadAll == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to NestedScrollView, which
      // throws ClassCastException for another root type.
      return new FragmentCourseCatalogListBinding((NestedScrollView) rootView, lastLayout,
          rvCourseCatalogList, tvCourseInfo, tvDownloadAll);
    }
    // Only a break reaches this line, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
