/*
 * Binds activity_course_catalog: a count TextView, a RecyclerView and an included back-top layout
 * wrapped as LayoutBackTopBinding, under a ConstraintLayout root. Both inflate methods end in
 * bind, which resolves the three ids in order, binds the include as soon as its root view is
 * found, and throws, naming the first id it cannot resolve.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  /**
   * A nested binding rather than a view; getRoot on it gives the included layout's top view.
   */
  @NonNull
  public final LayoutBackTopBinding includeBackTop;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityCourseCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countView, @NonNull LayoutBackTopBinding includeBackTop,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.includeBackTop = includeBackTop;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching, when asked for, is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCatalogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.include_back_top;
      // Found as a plain View and null-checked, then passed to LayoutBackTopBinding.bind so the
      // nested binding is never built from null.
      View includeBackTop = ViewBindings.findChildViewById(rootView, id);
      if (includeBackTop == null) {
        break missingId;
      }
      LayoutBackTopBinding binding_includeBackTop = LayoutBackTopBinding.bind(includeBackTop);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new ActivityCourseCatalogBinding((ConstraintLayout) rootView, countView,
          binding_includeBackTop, recycleView);
    }
    // If count_view is present but recycleView is not, id is R.id.recycleView and only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
