/*
 * Turns the fragment_project_course layout into an object holding four of its child views in final
 * fields. inflate creates the view tree and hands it to bind. bind looks each view up by id in
 * order and either returns a complete binding or throws on the first view that is absent.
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
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentProjectCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.csrl_layout rather than an id named after the field, so renaming either side
   * in the layout means updating the lookup in bind.
   */
  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final FailView failView;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final TextView tvNoData;

  private FragmentProjectCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull FailView failView,
      @NonNull RecyclerView rvCourseList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.failView = failView;
    this.rvCourseList = rvCourseList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflate build layout params for the root. Passing false keeps the
    // returned view the layout root, so bind gets the right object.
    View root = inflater.inflate(R.layout.fragment_project_course, parent, false);
    // When true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectCourseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both csrl_layout and tv_no_data are absent,
      // only csrl_layout appears in the exception.
      id = R.id.csrl_layout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_net_fail;
      FailView failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException unless the layout root is a FrameLayout.
      return new FragmentProjectCourseBinding((FrameLayout) rootView, refreshLayout, failView,
          rvCourseList, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
