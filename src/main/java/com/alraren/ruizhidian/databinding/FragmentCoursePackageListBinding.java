/*
 * Binds the course package list layout, a LinearLayout root, to typed references for an error
 * view, a list and a refresh layout. inflate inflates the layout without attaching it, adds the
 * root to the parent if asked, then calls bind. bind looks up the three children in order and
 * builds the instance only when all three are present. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.NetErrorView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentCoursePackageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NetErrorView errowView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  /**
   * Called only from bind, with all three views non-null.
   */
  private FragmentCoursePackageListBinding(@NonNull LinearLayout root,
      @NonNull NetErrorView errowView, @NonNull RecyclerView recycleView,
      @NonNull CustomSmartRefreshLayout refreshLayout) {
    this.root = root;
    this.errowView = errowView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoursePackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params on the
    // root while leaving attachment up to attachToParent.
    View root = inflater.inflate(R.layout.fragment_course_package_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePackageListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.errow_view;
      NetErrorView errowView = ViewBindings.findChildViewById(rootView, id);
      if (errowView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Example: if errow_view and recycleView exist but refreshLayout does not, id is left as
      // R.id.refreshLayout, and that name ends up in the exception.
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCoursePackageListBinding((LinearLayout) rootView, errowView, recycleView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
