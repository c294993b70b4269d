/*
 * Binds an item_mine_course_evaluate tree, rooted at a ConstraintLayout, to twelve child views,
 * two of them NoSpaceTextView and one RCImageView. Inflating and binding are split: inflate only
 * creates the tree, while bind resolves the twelve ids in a fixed order, stops at the first id
 * with no view and throws with that id's resource name. Only a fully resolved tree yields an
 * instance, whose final public fields then give direct access to each child.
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

public final class ItemMineCourseEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivCoursePic;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final LinearLayout llPics;

  /**
   * Uses the same tag_view id as ItemMineCatalogDownloadListBinding, where it is an ImageView;
   * here the view must be a LinearLayout, or bind throws ClassCastException rather than reporting
   * a missing view.
   */
  @NonNull
  public final LinearLayout tagView;

  @NonNull
  public final TextView tvBijiContent;

  /**
   * The custom type is enforced by the cast at assignment in bind, so a plain TextView under
   * tv_course_name throws ClassCastException there; tvShenheStatus behaves the same way.
   */
  @NonNull
  public final NoSpaceTextView tvCourseName;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvSeeQuanwen;

  @NonNull
  public final NoSpaceTextView tvShenheStatus;

  @NonNull
  public final TextView tvShenheYijian;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View, so any widget under view_bottom_line satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemMineCourseEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivCoursePic, @NonNull ImageView ivDianzan,
      @NonNull LinearLayout llPics, @NonNull LinearLayout tagView,
      @NonNull TextView tvBijiContent, @NonNull NoSpaceTextView tvCourseName,
      @NonNull TextView tvDianzan, @NonNull TextView tvSeeQuanwen,
      @NonNull NoSpaceTextView tvShenheStatus, @NonNull TextView tvShenheYijian,
      @NonNull TextView tvTime, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivCoursePic = ivCoursePic;
    this.ivDianzan = ivDianzan;
    this.llPics = llPics;
    this.tagView = tagView;
    this.tvBijiContent = tvBijiContent;
    this.tvCourseName = tvCourseName;
    this.tvDianzan = tvDianzan;
    this.tvSeeQuanwen = tvSeeQuanwen;
    this.tvShenheStatus = tvShenheStatus;
    this.tvShenheYijian = tvShenheYijian;
    this.tvTime = tvTime;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are dropped until it is added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens afterwards through addView, so
    // the returned binding wraps the item, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCourseEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_course_pic is checked first, so when it is missing no other lookup runs and the message
    // names it even if later views are also missing.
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

      id = R.id.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.tag_view;
      LinearLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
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

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast runs only after all twelve children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemMineCourseEvaluateBinding((ConstraintLayout) rootView, ivCoursePic, ivDianzan,
          llPics, tagView, tvBijiContent, tvCourseName, tvDianzan, tvSeeQuanwen, tvShenheStatus,
          tvShenheYijian, tvTime, viewBottomLine);
    }
    // For example, with every view present except tv_time, id is R.id.tv_time on arrival and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
