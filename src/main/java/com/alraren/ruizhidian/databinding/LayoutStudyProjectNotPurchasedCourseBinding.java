/*
 * Binds the layout_study_project_not_purchased_course layout, rooted in a LinearLayout, to a
 * ConstraintLayout, two ImageViews, a RecyclerViewAtViewPager2 and a TextView. inflate builds the
 * tree, optionally attaches it to a parent and passes the root to bind. bind resolves the five
 * children by id in a fixed order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException with the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.RecyclerViewAtViewPager2;

public final class LayoutStudyProjectNotPurchasedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RecyclerViewAtViewPager2 rvNotPurchasedCourse;

  @NonNull
  public final TextView tvTips;

  private LayoutStudyProjectNotPurchasedCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull RecyclerViewAtViewPager2 rvNotPurchasedCourse,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.rvNotPurchasedCourse = rvNotPurchasedCourse;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyProjectNotPurchasedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyProjectNotPurchasedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params. false defers attachment to the explicit
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_study_project_not_purchased_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyProjectNotPurchasedCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    // The five lookups share one id variable, and a break leaves it set to the id that failed. For
    // example, a tree holding cl_tips and iv_left_icon but not iv_right_icon reports
    // iv_right_icon.
    missingId: {
      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.rv_not_purchased_course;
      RecyclerViewAtViewPager2 rvNotPurchasedCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvNotPurchasedCourse == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a tree with
      // another root type.
      return new LayoutStudyProjectNotPurchasedCourseBinding((LinearLayout) rootView, clTips,
          ivLeftIcon, ivRightIcon, rvNotPurchasedCourse, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
