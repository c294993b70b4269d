/*
 * Holds typed references to the fourteen child views of the item_mine_study_biji layout, plus its
 * ConstraintLayout root, so callers reach each view through a field instead of repeated id
 * lookups. Both inflate overloads end in bind. bind does every lookup once and hands the results
 * to the private constructor, so an instance only exists when all fourteen views were found. A
 * layout missing any listed id makes bind throw rather than return a partly filled binding.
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
import com.alraren.ruizhidian.view.NoSpaceTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemMineStudyBijiBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root view to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivCoursePic;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final ImageView ivZhuanfa;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final TextView tvBijiContent;

  @NonNull
  public final NoSpaceTextView tvCourseName;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvLectureName;

  @NonNull
  public final TextView tvSeeQuanwen;

  @NonNull
  public final NoSpaceTextView tvShenheStatus;

  @NonNull
  public final TextView tvShenheYijian;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZhuanfa;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so bind is the only way to build an instance; it stores the views bind already
   * checked, and the final fields keep each binding tied to those same view objects.
   */
  private ItemMineStudyBijiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivCoursePic, @NonNull ImageView ivDianzan, @NonNull ImageView ivZhuanfa,
      @NonNull LinearLayout llPics, @NonNull TextView tvBijiContent,
      @NonNull NoSpaceTextView tvCourseName, @NonNull TextView tvDianzan,
      @NonNull TextView tvLectureName, @NonNull TextView tvSeeQuanwen,
      @NonNull NoSpaceTextView tvShenheStatus, @NonNull TextView tvShenheYijian,
      @NonNull TextView tvTime, @NonNull TextView tvZhuanfa, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivCoursePic = ivCoursePic;
    this.ivDianzan = ivDianzan;
    this.ivZhuanfa = ivZhuanfa;
    this.llPics = llPics;
    this.tvBijiContent = tvBijiContent;
    this.tvCourseName = tvCourseName;
    this.tvDianzan = tvDianzan;
    this.tvLectureName = tvLectureName;
    this.tvSeeQuanwen = tvSeeQuanwen;
    this.tvShenheStatus = tvShenheStatus;
    this.tvShenheYijian = tvShenheYijian;
    this.tvTime = tvTime;
    this.tvZhuanfa = tvZhuanfa;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the caller must add getRoot to a view hierarchy
   * itself.
   */
  @NonNull
  public static ItemMineStudyBijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineStudyBijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so parent only supplies layout params here
    // and the view is added by the explicit addView below. With attachToParent true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_study_biji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineStudyBijiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view's id, skipping
    // the return. Lookups run in field order, so when several views are missing, the first one in
    // this sequence is the one reported.
    missingId: {
      id = R.id.iv_course_pic;
      RCImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_dianzan;
      ImageView ivDianzan = ViewBindings.findChildViewById(rootView, id);
      if (ivDianzan == null) {
        break missingId;
      }

      id = R.id.iv_zhuanfa;
      ImageView ivZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanfa == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.tv_biji_content;
      TextView tvBijiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBijiContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      NoSpaceTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_lecture_name;
      TextView tvLectureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureName == null) {
        break missingId;
      }

      id = R.id.tv_see_quanwen;
      TextView tvSeeQuanwen = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeQuanwen == null) {
        break missingId;
      }

      id = R.id.tv_shenhe_status;
      NoSpaceTextView tvShenheStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheStatus == null) {
        break missingId;
      }

      id = R.id.tv_shenhe_yijian;
      TextView tvShenheYijian = ViewBindings.findChildViewById(rootView, id);
      if (tvShenheYijian == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zhuanfa;
      TextView tvZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanfa == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every child was found.
      return new ItemMineStudyBijiBinding((ConstraintLayout) rootView, ivCoursePic, ivDianzan,
          ivZhuanfa, llPics, tvBijiContent, tvCourseName, tvDianzan, tvLectureName, tvSeeQuanwen,
          tvShenheStatus, tvShenheYijian, tvTime, tvZhuanfa, viewBottomLine);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name, so a
    // missing tv_time yields a message ending in the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers always receive either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
