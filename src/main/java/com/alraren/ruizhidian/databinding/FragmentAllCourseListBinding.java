/*
 * Binds a LinearLayout-rooted course list layout that holds a custom refresh layout and a
 * RecyclerView. Both inflate overloads end in bind, which looks up refreshLayout and then
 * rv_course_list. It returns an instance only when both are present and otherwise throws with the
 * first missing id's name.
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
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentAllCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  private FragmentAllCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCourseList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCourseList = rvCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view itself is returned. With attachToParent
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_all_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCourseListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the lookup that failed; if refreshLayout is missing,
    // rv_course_list is never searched.
    missingId: {
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      return new FragmentAllCourseListBinding((LinearLayout) rootView, refreshLayout,
          rvCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
