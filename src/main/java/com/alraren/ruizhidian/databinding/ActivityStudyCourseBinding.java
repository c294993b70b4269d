/*
 * Binds the views of the activity_study_course layout to typed fields, among them two included
 * layouts that get their own binding objects. inflate builds the tree and always ends in bind.
 * bind checks the required IDs one by one and builds the instance only when every view is found;
 * otherwise it throws naming the first view that is absent. getRoot returns the RelativeLayout at
 * the top of the tree.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseNewCourseTipsLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStudyCourseBinding implements ViewBinding {
  /**
   * The top view of the layout; it is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView commitEvaluate;

  @NonNull
  public final MagicIndicator courseDetailTab;

  @NonNull
  public final FrameLayout flLastLayout;

  @NonNull
  public final ImageView ivNoEvaluate;

  /**
   * This field and schlLayout are bindings for included layouts, so the views inside those
   * includes are read from the nested binding's fields.
   */
  @NonNull
  public final ItemLastStudyBinding lastLayout;

  @NonNull
  public final LinearLayout llStudyEntrance;

  @NonNull
  public final CourseNewCourseTipsLayout newCourseTips;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final LayoutStudyCourseHeadBinding schlLayout;

  @NonNull
  public final TextView tvEnjoyLearning;

  @NonNull
  public final TextView tvOuterCourse;

  @NonNull
  public final TextView tvSmallTheater;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so an instance only comes from bind, after all lookups succeeded. The parameters
   * appbar and parentCoordicatorlayout are stored in the fields appBar and
   * parentCoordinatorLayout.
   */
  private ActivityStudyCourseBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView commitEvaluate, @NonNull MagicIndicator courseDetailTab,
      @NonNull FrameLayout flLastLayout, @NonNull ImageView ivNoEvaluate,
      @NonNull ItemLastStudyBinding lastLayout, @NonNull LinearLayout llStudyEntrance,
      @NonNull CourseNewCourseTipsLayout newCourseTips,
      @NonNull CoordinatorLayout parentCoordicatorlayout,
      @NonNull LayoutStudyCourseHeadBinding schlLayout, @NonNull TextView tvEnjoyLearning,
      @NonNull TextView tvOuterCourse, @NonNull TextView tvSmallTheater, @NonNull View viewLine,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.commitEvaluate = commitEvaluate;
    this.courseDetailTab = courseDetailTab;
    this.flLastLayout = flLastLayout;
    this.ivNoEvaluate = ivNoEvaluate;
    this.lastLayout = lastLayout;
    this.llStudyEntrance = llStudyEntrance;
    this.newCourseTips = newCourseTips;
    this.parentCoordinatorLayout = parentCoordicatorlayout;
    this.schlLayout = schlLayout;
    this.tvEnjoyLearning = tvEnjoyLearning;
    this.tvOuterCourse = tvOuterCourse;
    this.tvSmallTheater = tvSmallTheater;
    this.viewLine = viewLine;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build matching layout params; it does not attach the view.
    // Attaching is done separately below, on request.
    View root = inflater.inflate(R.layout.activity_study_course, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCourseBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw after the block can name the view that
    // failed.
    int id;
    // A break from this labeled block skips the return and goes to the throw. Because the checks
    // run in source order, when for example new_course_tips and vp_content are both missing, only
    // new_course_tips is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.commit_evaluate;
      TextView commitEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (commitEvaluate == null) {
        break missingId;
      }

      id = R.id.courseDetailTab;
      MagicIndicator courseDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTab == null) {
        break missingId;
      }

      id = R.id.fl_last_layout;
      FrameLayout flLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLastLayout == null) {
        break missingId;
      }

      id = R.id.iv_no_evaluate;
      ImageView ivNoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivNoEvaluate == null) {
        break missingId;
      }

      id = R.id.last_layout;
      View lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }
      // Binding the include also checks the include's own children; a gap there throws from
      // ItemLastStudyBinding.bind rather than from here.
      ItemLastStudyBinding binding_lastLayout = ItemLastStudyBinding.bind(lastLayout);

      id = R.id.ll_study_entrance;
      LinearLayout llStudyEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llStudyEntrance == null) {
        break missingId;
      }

      id = R.id.new_course_tips;
      CourseNewCourseTipsLayout newCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (newCourseTips == null) {
        break missingId;
      }

      id = R.id.parent_coordicatorlayout;
      CoordinatorLayout parentCoordicatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentCoordicatorlayout == null) {
        break missingId;
      }

      id = R.id.schl_layout;
      View schlLayout = ViewBindings.findChildViewById(rootView, id);
      if (schlLayout == null) {
        break missingId;
      }
      LayoutStudyCourseHeadBinding binding_schlLayout = LayoutStudyCourseHeadBinding.bind(schlLayout);

      id = R.id.tv_enjoy_learning;
      TextView tvEnjoyLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyLearning == null) {
        break missingId;
      }

      id = R.id.tv_outer_course;
      TextView tvOuterCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOuterCourse == null) {
        break missingId;
      }

      id = R.id.tv_small_theater;
      TextView tvSmallTheater = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTheater == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the bound root is some other
      // view type.
      return new ActivityStudyCourseBinding((RelativeLayout) rootView, appbar, commitEvaluate,
          courseDetailTab, flLastLayout, ivNoEvaluate, binding_lastLayout, llStudyEntrance,
          newCourseTips, parentCoordicatorlayout, binding_schlLayout, tvEnjoyLearning, tvOuterCourse,
          tvSmallTheater, viewLine, vpContent);
    }
    // The numeric ID is turned into its package:id/name resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
