/*
 * Binds every view of the activity_study_catalog layout that has an ID to a typed field, so
 * callers need no lookups of their own. Callers either use an inflate overload, which builds the
 * view tree and hands its root to bind, or call bind on a tree that already exists. bind finds
 * each required child by ID, wraps the three included layouts in their own binding classes, and
 * passes the results to the private constructor. The instance only holds references, and getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CommentLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityStudyCatalogBinding implements ViewBinding {
  /**
   * The top view of the layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final TextView commitEvaluate;

  @NonNull
  public final MagicIndicator courseDetailTab;

  @NonNull
  public final ViewPager2 courseDetailViewPager;

  @NonNull
  public final FrameLayout flLastLayout;

  /**
   * This field and lastLayout and schlLayout hold bindings of included layouts rather than plain
   * views, so the views inside each include are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutBackTopBinding includeBackTop;

  @NonNull
  public final ImageView ivNoEvaluate;

  @NonNull
  public final ItemLastStudyBinding lastLayout;

  @NonNull
  public final CoordinatorLayout parentCoordinatorLayout;

  @NonNull
  public final LayoutStudyCourseHeadBinding schlLayout;

  @NonNull
  public final CommentLayout teacherComment;

  @NonNull
  public final TextView tvEnjoyLearning;

  @NonNull
  public final TextView tvOuterCourse;

  @NonNull
  public final TextView tvSmallTheater;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null. The
   * parameters appbar, clContent and parentCoordicatorlayout are stored in the fields appBar,
   * content and parentCoordinatorLayout.
   */
  private ActivityStudyCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout commentLayout, @NonNull TextView commitEvaluate,
      @NonNull MagicIndicator courseDetailTab, @NonNull ViewPager2 courseDetailViewPager,
      @NonNull FrameLayout flLastLayout, @NonNull LayoutBackTopBinding includeBackTop,
      @NonNull ImageView ivNoEvaluate, @NonNull ItemLastStudyBinding lastLayout,
      @NonNull CoordinatorLayout parentCoordicatorlayout, @NonNull LayoutStudyCourseHeadBinding schlLayout,
      @NonNull CommentLayout teacherComment, @NonNull TextView tvEnjoyLearning,
      @NonNull TextView tvOuterCourse, @NonNull TextView tvSmallTheater, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.content = clContent;
    this.commentLayout = commentLayout;
    this.commitEvaluate = commitEvaluate;
    this.courseDetailTab = courseDetailTab;
    this.courseDetailViewPager = courseDetailViewPager;
    this.flLastLayout = flLastLayout;
    this.includeBackTop = includeBackTop;
    this.ivNoEvaluate = ivNoEvaluate;
    this.lastLayout = lastLayout;
    this.parentCoordinatorLayout = parentCoordicatorlayout;
    this.schlLayout = schlLayout;
    this.teacherComment = teacherComment;
    this.tvEnjoyLearning = tvEnjoyLearning;
    this.tvOuterCourse = tvOuterCourse;
    this.tvSmallTheater = tvSmallTheater;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new tree is not attached to anything and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent's type
    // without adding the view. Adding it is left to the step below.
    View root = inflater.inflate(R.layout.activity_study_catalog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyCatalogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and the return is
    // reached only when all checks pass. The checks run in a fixed order, so if both cl_content
    // and view_line are absent, the error names cl_content.
    missingId: {
      id = R.id.appbar;
      // A null result means no view with this ID exists below rootView.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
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

      id = R.id.courseDetailViewPager;
      ViewPager2 courseDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailViewPager == null) {
        break missingId;
      }

      id = R.id.fl_last_layout;
      FrameLayout flLastLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLastLayout == null) {
        break missingId;
      }

      id = R.id.include_back_top;
      View includeBackTop = ViewBindings.findChildViewById(rootView, id);
      if (includeBackTop == null) {
        break missingId;
      }
      // The included layout's root goes to that binding's own bind, which looks up the include's
      // children and can throw for a view missing there.
      LayoutBackTopBinding binding_includeBackTop = LayoutBackTopBinding.bind(includeBackTop);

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
      ItemLastStudyBinding binding_lastLayout = ItemLastStudyBinding.bind(lastLayout);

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

      id = R.id.teacher_comment;
      CommentLayout teacherComment = ViewBindings.findChildViewById(rootView, id);
      if (teacherComment == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityStudyCatalogBinding((RelativeLayout) rootView, appbar, clContent,
          commentLayout, commitEvaluate, courseDetailTab, courseDetailViewPager, flLastLayout,
          binding_includeBackTop, ivNoEvaluate, binding_lastLayout, parentCoordicatorlayout,
          binding_schlLayout, teacherComment, tvEnjoyLearning, tvOuterCourse, tvSmallTheater,
          viewLine);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at once as a NullPointerException, instead of a binding with null
    // fields being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
