/*
 * Gives typed access to the views of the activity_course_detail layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up six required children by id in a
 * fixed order and hands them, with the root, to the private constructor. All fields are final and
 * set once there, so a binding exists only when all six views were found; otherwise bind throws
 * with the name of the first missing id.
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

public final class ActivityCourseDetailBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after each view has been checked as non-null.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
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
   * Narrows the View return of ViewBinding to RelativeLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if appbar and info_view were both absent, the exception would
    // name appbar and the later ids would never be searched.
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

      // The cast needs rootView to be a RelativeLayout; any other root throws ClassCastException
      // instead of returning a binding.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, appbar, bottomView,
          busAnimationView, courseDetailTab, courseDetailViewPager, infoView);
    }
    // getResourceName turns the numeric id into its full name (package, type and entry), so the
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
