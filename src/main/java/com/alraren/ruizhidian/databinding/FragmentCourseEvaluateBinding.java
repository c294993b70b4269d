/*
 * Wraps the course evaluation layout, whose root is a RelativeLayout, in an object that holds
 * typed references to ten of its child views. Callers get an instance either through inflate,
 * which inflates the layout and passes the root on to bind, or by calling bind directly on a view
 * that is already inflated. bind resolves every child before it calls the private constructor, so
 * no instance ever holds a null field. A missing child ends in a NullPointerException that names
 * its resource instead.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentCourseEvaluateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FailView layoutNetFail;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final NestedScrollView noDataRl;

  @NonNull
  public final NestedScrollView nsvFailView;

  /**
   * The two radio buttons and rgCourseevaluateGroup are each looked up on their own by id, not
   * reached through the group.
   */
  @NonNull
  public final RadioButton rbCourseevaluateHot;

  @NonNull
  public final RadioButton rbCourseevaluateNew;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgCourseevaluateGroup;

  @NonNull
  public final RecyclerView rvCourseevaluate;

  @NonNull
  public final TextView tvCourseevaluateTitle;

  /**
   * Only bind calls this constructor, and only after every argument has been found non-null.
   */
  private FragmentCourseEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull FailView layoutNetFail, @NonNull ImageView noDataIv,
      @NonNull NestedScrollView noDataRl, @NonNull NestedScrollView nsvFailView,
      @NonNull RadioButton rbCourseevaluateHot, @NonNull RadioButton rbCourseevaluateNew,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RadioGroup rgCourseevaluateGroup,
      @NonNull RecyclerView rvCourseevaluate, @NonNull TextView tvCourseevaluateTitle) {
    this.rootView = rootView;
    this.layoutNetFail = layoutNetFail;
    this.noDataIv = noDataIv;
    this.noDataRl = noDataRl;
    this.nsvFailView = nsvFailView;
    this.rbCourseevaluateHot = rbCourseevaluateHot;
    this.rbCourseevaluateNew = rbCourseevaluateNew;
    this.refreshLayout = refreshLayout;
    this.rgCourseevaluateGroup = rgCourseevaluateGroup;
    this.rvCourseevaluate = rvCourseevaluate;
    this.tvCourseevaluateTitle = tvCourseevaluateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root that is not attached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through addView below;
    // a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_course_evaluate, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block and skips the return, which leaves id holding
    // the id that was just tried and not found.
    missingId: {
      id = R.id.layout_net_fail;
      FailView layoutNetFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetFail == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.no_data_rl;
      NestedScrollView noDataRl = ViewBindings.findChildViewById(rootView, id);
      if (noDataRl == null) {
        break missingId;
      }

      id = R.id.nsv_fail_view;
      NestedScrollView nsvFailView = ViewBindings.findChildViewById(rootView, id);
      if (nsvFailView == null) {
        break missingId;
      }

      id = R.id.rb_courseevaluate_hot;
      // Because findChildViewById is generic, a view with this id but of another class throws
      // ClassCastException at this assignment rather than being reported as missing.
      RadioButton rbCourseevaluateHot = ViewBindings.findChildViewById(rootView, id);
      if (rbCourseevaluateHot == null) {
        break missingId;
      }

      id = R.id.rb_courseevaluate_new;
      RadioButton rbCourseevaluateNew = ViewBindings.findChildViewById(rootView, id);
      if (rbCourseevaluateNew == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_courseevaluate_group;
      RadioGroup rgCourseevaluateGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgCourseevaluateGroup == null) {
        break missingId;
      }

      id = R.id.rv_courseevaluate;
      RecyclerView rvCourseevaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseevaluate == null) {
        break missingId;
      }

      id = R.id.tv_courseevaluate_title;
      TextView tvCourseevaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseevaluateTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentCourseEvaluateBinding((RelativeLayout) rootView, layoutNetFail, noDataIv,
          noDataRl, nsvFailView, rbCourseevaluateHot, rbCourseevaluateNew, refreshLayout,
          rgCourseevaluateGroup, rvCourseevaluate, tvCourseevaluateTitle);
    }
    // Example: if no_data_rl is absent, layout_net_fail and no_data_iv are found, id stays
    // R.id.no_data_rl, and the message ends with that id's name in package:id/no_data_rl form.
    // When several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
