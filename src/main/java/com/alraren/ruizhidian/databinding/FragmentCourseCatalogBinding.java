/*
 * Binds the fragment_course_catalog layout to a holder with a FrameLayout root, the
 * rv_course_catalog RecyclerView and the tv_no_data TextView. inflate inflates the layout,
 * optionally attaches it, then calls bind. bind checks the two ids in order and throws
 * NullPointerException naming the first one missing, so a returned holder always has both views.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCourseCatalog;

  @NonNull
  public final TextView tvNoData;

  private FragmentCourseCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCourseCatalog, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvCourseCatalog = rvCourseCatalog;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCatalogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checked first: if both views are missing, the message names rv_course_catalog.
      id = R.id.rv_course_catalog;
      RecyclerView rvCourseCatalog = ViewBindings.findChildViewById(rootView, R.id.rv_course_catalog);
      if (rvCourseCatalog == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to FrameLayout, which throws ClassCastException
      // if the layout root has another type.
      return new FragmentCourseCatalogBinding((FrameLayout) rootView, rvCourseCatalog, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
