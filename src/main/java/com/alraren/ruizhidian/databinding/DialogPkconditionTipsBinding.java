/*
 * Binds the condition tips dialog layout, rooted at a MagicLayout, to a close icon, a
 * LinearLayout, a course list with a height limit, and five text views. inflate builds the tree
 * and passes it to bind. bind uses the root as container, then finds the eight children one by
 * one, stopping at the first missing one and throwing with its name. A binding is built only when
 * every field would be non-null, and container and getRoot() then return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxHeightRecyclerView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogPkconditionTipsBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  /**
   * The same view as rootView; bind passes the root for both instead of searching for a child.
   */
  @NonNull
  public final MagicLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDiscountParent;

  /**
   * Typed as MaxHeightRecyclerView rather than RecyclerView, so the view with this id must be that
   * class; any other type fails at the cast in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView rvCourseList;

  @NonNull
  public final TextView tvConditionTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all of its null checks.
   */
  private DialogPkconditionTipsBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDiscountParent, @NonNull MaxHeightRecyclerView rvCourseList,
      @NonNull TextView tvConditionTitle, @NonNull TextView tvContent, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.llDiscountParent = llDiscountParent;
    this.rvCourseList = rvCourseList;
    this.tvConditionTitle = tvConditionTitle;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkconditionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached, and the caller must place it, for example as
    // dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkconditionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pkcondition_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkconditionTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Taken from the root with no null check and before any lookup. A root that is not a
      // MagicLayout throws ClassCastException before any missing child could be reported.
      MagicLayout container = (MagicLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_discount_parent;
      LinearLayout llDiscountParent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountParent == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      // The generic result is cast on assignment, so a view with this id that is a plain
      // RecyclerView would throw ClassCastException here rather than being reported as missing.
      MaxHeightRecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_condition_title;
      TextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The only success path, reached after all eight lookups returned non-null; the root appears
      // twice, as rootView and as container.
      return new DialogPkconditionTipsBinding((MagicLayout) rootView, container, ivClose,
          llDiscountParent, rvCourseList, tvConditionTitle, tvContent, tvLeft, tvRight, tvTitle);
    }
    // id still holds the lookup that broke out of the block. For example, if tv_content is absent,
    // the message ends in id/tv_content even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
