/*
 * Binds the web-based PPT course screen's layout, holding eight child views plus mainLayout.
 * inflate loads the layout and passes its root to bind. bind finds each child by id in field order
 * and either builds the binding through the private constructor or throws, naming the first
 * missing id. mainLayout is not looked up: it is the root itself, so it and getRoot return the
 * same ConstraintLayout.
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
import com.alraren.ruizhidian.view.PptPageHorizontalBottomLayout;
import com.alraren.ruizhidian.web.DakaWebView;

public final class ActivityCourseWebPptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final ImageView ivControlBack;

  @NonNull
  public final PptPageHorizontalBottomLayout layoutStudyPageHorizontalBottom;

  @NonNull
  public final LinearLayout llSmallShare;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDialogBg;

  @NonNull
  public final DakaWebView wbPpt;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityCourseWebPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBuyNow, @NonNull ImageView ivControlBack,
      @NonNull PptPageHorizontalBottomLayout layoutStudyPageHorizontalBottom,
      @NonNull LinearLayout llSmallShare, @NonNull LinearLayout llTitleLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView tvTitle, @NonNull View viewDialogBg,
      @NonNull DakaWebView wbPpt) {
    this.rootView = rootView;
    this.ivBuyNow = ivBuyNow;
    this.ivControlBack = ivControlBack;
    this.layoutStudyPageHorizontalBottom = layoutStudyPageHorizontalBottom;
    this.llSmallShare = llSmallShare;
    this.llTitleLayout = llTitleLayout;
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
    this.viewDialogBg = viewDialogBg;
    this.wbPpt = wbPpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no parent LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityCourseWebPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityCourseWebPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout root because attachToRoot is false; bind expects that root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_course_web_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if wb_ppt is absent, the seven views before it are found, mainLayout is taken
   * from the root, and the exception names wb_ppt.
   */
  @NonNull
  public static ActivityCourseWebPptBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_control_back;
      ImageView ivControlBack = ViewBindings.findChildViewById(rootView, id);
      if (ivControlBack == null) {
        break missingId;
      }

      id = R.id.layout_study_page_horizontal_bottom;
      PptPageHorizontalBottomLayout layoutStudyPageHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyPageHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.ll_small_share;
      LinearLayout llSmallShare = ViewBindings.findChildViewById(rootView, id);
      if (llSmallShare == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // Cast without a null check or lookup. The root is already known to exist, and a
      // non-ConstraintLayout root throws ClassCastException here, before the remaining lookups
      // run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg;
      View viewDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogBg == null) {
        break missingId;
      }

      id = R.id.wb_ppt;
      DakaWebView wbPpt = ViewBindings.findChildViewById(rootView, id);
      if (wbPpt == null) {
        break missingId;
      }

      return new ActivityCourseWebPptBinding((ConstraintLayout) rootView, ivBuyNow, ivControlBack,
          layoutStudyPageHorizontalBottom, llSmallShare, llTitleLayout, mainLayout, tvTitle,
          viewDialogBg, wbPpt);
    }
    // Only reached through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
