/*
 * Wraps the LinearLayout root of the fragment_study_course layout together with its RecyclerView
 * and TextView, which bind finds once and holds in final fields. Each inflate method inflates the
 * layout and then calls bind, which throws with the view's resource name if either lookup finds
 * nothing.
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

public final class FragmentStudyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCatalog;

  /**
   * Only bind calls this, and only after both lookups have returned non-null views.
   */
  private FragmentStudyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView tvCatalog) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvCatalog = tvCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's LayoutParams; the optional addView attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCourseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report the missing view.
    int id;
    // If recycleView is missing, the block is left at once and tv_catalog is never searched for.
    missingId: {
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

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentStudyCourseBinding((LinearLayout) rootView, recycleView, tvCatalog);
    }
    // Names the first missing view, e.g. "com.alraren.ruizhidian:id/tv_catalog" when only that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
