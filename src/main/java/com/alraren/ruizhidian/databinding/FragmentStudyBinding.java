/*
 * Finds ten views in the fragment_study layout and keeps them as typed fields beside a
 * LinearLayout root: a CustomSmartRefreshLayout, five app-specific view classes, a LinearLayout, a
 * MagicIndicator, a plain View and a ViewPager2. Both inflate methods end in bind. bind either
 * returns a binding with all ten fields set or throws, naming the first view it could not find, so
 * callers never need to null-check a field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.NewCourseTipsLayout;
import com.alraren.ruizhidian.view.NotBuyCourseLayout;
import com.alraren.ruizhidian.view.NotLoginLayout;
import com.alraren.ruizhidian.view.StudyCenterTitleLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout csrlLayout;

  @NonNull
  public final FailView layoutNetFail;

  @NonNull
  public final NotBuyCourseLayout layoutNotBuyCourse;

  @NonNull
  public final NotLoginLayout layoutNotLogin;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final MagicIndicator miCourse;

  @NonNull
  public final NewCourseTipsLayout nctlLayout;

  @NonNull
  public final StudyCenterTitleLayout sctlLayout;

  /**
   * Typed only as View, so any view class under this id passes bind, and callers get just the View
   * methods.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ViewPager2 vp2Course;

  /**
   * Private, so every instance comes from bind after all ten of its lookups succeed.
   */
  private FragmentStudyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSmartRefreshLayout csrlLayout, @NonNull FailView layoutNetFail,
      @NonNull NotBuyCourseLayout layoutNotBuyCourse, @NonNull NotLoginLayout layoutNotLogin,
      @NonNull LinearLayout llTitle, @NonNull MagicIndicator miCourse,
      @NonNull NewCourseTipsLayout nctlLayout, @NonNull StudyCenterTitleLayout sctlLayout,
      @NonNull View statusBarView, @NonNull ViewPager2 vp2Course) {
    this.rootView = rootView;
    this.csrlLayout = csrlLayout;
    this.layoutNetFail = layoutNetFail;
    this.layoutNotBuyCourse = layoutNotBuyCourse;
    this.layoutNotLogin = layoutNotLogin;
    this.llTitle = llTitle;
    this.miCourse = miCourse;
    this.nctlLayout = nctlLayout;
    this.sctlLayout = sctlLayout;
    this.statusBarView = statusBarView;
    this.vp2Course = vp2Course;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so attaching happens in one
    // place, the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report the missing view.
    int id;
    missingId: {
      id = R.id.csrl_layout;
      // The found view is assigned to its declared type, so a view of another class under this id
      // throws ClassCastException here instead of taking the null branch.
      CustomSmartRefreshLayout csrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (csrlLayout == null) {
        break missingId;
      }

      id = R.id.layout_net_fail;
      FailView layoutNetFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetFail == null) {
        break missingId;
      }

      id = R.id.layout_not_buy_course;
      NotBuyCourseLayout layoutNotBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotBuyCourse == null) {
        break missingId;
      }

      id = R.id.layout_not_login;
      // If only layout_not_login is missing, the three views already found are discarded and the
      // six later lookups never run.
      NotLoginLayout layoutNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLogin == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mi_course;
      MagicIndicator miCourse = ViewBindings.findChildViewById(rootView, id);
      if (miCourse == null) {
        break missingId;
      }

      id = R.id.nctl_layout;
      NewCourseTipsLayout nctlLayout = ViewBindings.findChildViewById(rootView, id);
      if (nctlLayout == null) {
        break missingId;
      }

      id = R.id.sctl_layout;
      StudyCenterTitleLayout sctlLayout = ViewBindings.findChildViewById(rootView, id);
      if (sctlLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.vp2_course;
      // Getting past this check means all ten lookups returned non-null views.
      ViewPager2 vp2Course = ViewBindings.findChildViewById(rootView, id);
      if (vp2Course == null) {
        break missingId;
      }

      // Throws ClassCastException if the fragment_study root is anything but a LinearLayout.
      return new FragmentStudyBinding((LinearLayout) rootView, csrlLayout, layoutNetFail,
          layoutNotBuyCourse, layoutNotLogin, llTitle, miCourse, nctlLayout, sctlLayout,
          statusBarView, vp2Course);
    }
    // The message names the view as a full resource name, e.g.
    // "com.alraren.ruizhidian:id/vp2_course" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
