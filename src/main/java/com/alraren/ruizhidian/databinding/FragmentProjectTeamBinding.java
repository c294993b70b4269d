/*
 * Turns the fragment_project_team layout into an object whose final fields hold five child views:
 * a CustomSmartRefreshLayout, a FailView, an InterceptMagicIndicator, a TextView and a ViewPager2.
 * inflate builds the view tree and passes it to bind. bind finds the views by id in a fixed order
 * and returns a binding only when all of them exist; otherwise it throws, naming the first missing
 * id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.InterceptMagicIndicator;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentProjectTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final FailView failView;

  /**
   * Taken from R.id.mi_project_group, while pager comes from R.id.vp2_course. The field names do
   * not follow the ids, so the lookups must be kept in step with the layout by id.
   */
  @NonNull
  public final InterceptMagicIndicator indicator;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ViewPager2 pager;

  private FragmentProjectTeamBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull FailView failView,
      @NonNull InterceptMagicIndicator indicator, @NonNull TextView tvNoData,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.failView = failView;
    this.indicator = indicator;
    this.tvNoData = tvNoData;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. With attachToRoot false, inflate
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_project_team, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectTeamBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path below can name it.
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

      id = R.id.mi_project_group;
      InterceptMagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.vp2_course;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentProjectTeamBinding((FrameLayout) rootView, refreshLayout, failView,
          indicator, tvNoData, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
