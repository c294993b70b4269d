/*
 * Gives typed access to the views of the activity_course_package_detail layout, whose root is a
 * RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind finds
 * six required children by id, one after another, and passes them with the root to the private
 * constructor. Every field is final and assigned once, so a returned binding always has all six
 * views; a layout lacking any of them makes bind throw instead.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CoursePackageDetailHeadView;
import com.alraren.ruizhidian.view.DetailBottomView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCoursePackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final DetailBottomView bottomView;

  @NonNull
  public final ImageView busAnimationView;

  @NonNull
  public final MagicIndicator courseDetailTab;

  @NonNull
  public final ViewPager2 courseDetailViewPager;

  @NonNull
  public final CoursePackageDetailHeadView infoView;

  /**
   * Private, so callers must go through bind, which guarantees every argument is non-null.
   */
  private ActivityCoursePackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull DetailBottomView bottomView,
      @NonNull ImageView busAnimationView, @NonNull MagicIndicator courseDetailTab,
      @NonNull ViewPager2 courseDetailViewPager, @NonNull CoursePackageDetailHeadView infoView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomView = bottomView;
    this.busAnimationView = busAnimationView;
    this.courseDetailTab = courseDetailTab;
    this.courseDetailViewPager = courseDetailViewPager;
    this.infoView = infoView;
  }

  /**
   * Returns the root with its concrete RelativeLayout type instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflated root receives no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityCoursePackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only shapes the root's layout params. The
    // addView that follows attaches it, and calls it on parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePackageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The views are searched in field order and the first miss ends the search. If courseDetailTab
    // and info_view were both absent, the message would name courseDetailTab.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      DetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bus_animation_view;
      // A view found under this id but of a class other than ImageView throws ClassCastException
      // from the assignment rather than breaking out.
      ImageView busAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (busAnimationView == null) {
        break missingId;
      }

      id = R.id.courseDetailTab;
      MagicIndicator courseDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTab == null) {
        break missingId;
      }

      id = R.id.courseDetailViewPager;
      ViewPager2 courseDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailViewPager == null) {
        break missingId;
      }

      id = R.id.info_view;
      CoursePackageDetailHeadView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // The cast succeeds only if rootView is a RelativeLayout, so bind must receive the layout's
      // own root.
      return new ActivityCoursePackageDetailBinding((RelativeLayout) rootView, appbar, bottomView,
          busAnimationView, courseDetailTab, courseDetailViewPager, infoView);
    }
    // Resolves the id left by the failed lookup to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
