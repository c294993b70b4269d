/*
 * Binds the PPT course screen's layout, whose root is a RelativeLayout, and holds twelve of its
 * child views in final public fields. inflate loads the layout and optionally adds it to a parent,
 * then hands it to bind. bind finds each view by id in a fixed order and either builds the
 * instance through the private constructor or throws, naming the first id it could not find.
 * Callers therefore get either a complete binding or an exception, never a partly filled one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.PageProgressTextView;
import com.alraren.ruizhidian.view.PptPageHorizontalBottomLayout;
import com.alraren.ruizhidian.view.StudyPageBottomLayout;
import com.alraren.ruizhidian.view.ppt.view.PageWidget;

public final class ActivityCoursePptBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view it receives to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final ImageView ivControlBack;

  /**
   * Both this bottom layout and the horizontal one below are required, so the layout must contain
   * both ids even though only one may be shown at a time.
   */
  @NonNull
  public final StudyPageBottomLayout layoutStudyPageBottom;

  @NonNull
  public final PptPageHorizontalBottomLayout layoutStudyPageHorizontalBottom;

  @NonNull
  public final LinearLayout llSmallShare;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * The ids pptHorizontal, pptPage and pptVertical are camel case in the layout, unlike the
   * others. Renaming them in XML changes the R.id constants bind reads.
   */
  @NonNull
  public final RelativeLayout pptHorizontal;

  @NonNull
  public final PageWidget pptPage;

  @NonNull
  public final PageProgressTextView pptProgressV;

  @NonNull
  public final RelativeLayout pptVertical;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDialogBg;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null when stored.
   */
  private ActivityCoursePptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBuyNow,
      @NonNull ImageView ivControlBack, @NonNull StudyPageBottomLayout layoutStudyPageBottom,
      @NonNull PptPageHorizontalBottomLayout layoutStudyPageHorizontalBottom,
      @NonNull LinearLayout llSmallShare, @NonNull LinearLayout llTitleLayout,
      @NonNull RelativeLayout pptHorizontal, @NonNull PageWidget pptPage,
      @NonNull PageProgressTextView pptProgressV, @NonNull RelativeLayout pptVertical,
      @NonNull TextView tvTitle, @NonNull View viewDialogBg) {
    this.rootView = rootView;
    this.ivBuyNow = ivBuyNow;
    this.ivControlBack = ivControlBack;
    this.layoutStudyPageBottom = layoutStudyPageBottom;
    this.layoutStudyPageHorizontalBottom = layoutStudyPageHorizontalBottom;
    this.llSmallShare = llSmallShare;
    this.llTitleLayout = llTitleLayout;
    this.pptHorizontal = pptHorizontal;
    this.pptPage = pptPage;
    this.pptProgressV = pptProgressV;
    this.pptVertical = pptVertical;
    this.tvTitle = tvTitle;
    this.viewDialogBg = viewDialogBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityCoursePptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityCoursePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so its return value is the layout root itself.
    // Attaching is then done by hand, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_course_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null ends the labelled block. For example, if
   * ppt_progress_v is absent, the eight lookups before it succeed and the error names
   * ppt_progress_v. Later ids are not checked, so fixing one missing view can expose another.
   */
  @NonNull
  public static ActivityCoursePptBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_study_page_bottom;
      StudyPageBottomLayout layoutStudyPageBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyPageBottom == null) {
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

      id = R.id.pptHorizontal;
      RelativeLayout pptHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (pptHorizontal == null) {
        break missingId;
      }

      id = R.id.pptPage;
      PageWidget pptPage = ViewBindings.findChildViewById(rootView, id);
      if (pptPage == null) {
        break missingId;
      }

      id = R.id.ppt_progress_v;
      PageProgressTextView pptProgressV = ViewBindings.findChildViewById(rootView, id);
      if (pptProgressV == null) {
        break missingId;
      }

      id = R.id.pptVertical;
      RelativeLayout pptVertical = ViewBindings.findChildViewById(rootView, id);
      if (pptVertical == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCoursePptBinding((RelativeLayout) rootView, ivBuyNow, ivControlBack,
          layoutStudyPageBottom, layoutStudyPageHorizontalBottom, llSmallShare, llTitleLayout,
          pptHorizontal, pptPage, pptProgressV, pptVertical, tvTitle, viewDialogBg);
    }
    // Only reached after a break, with id holding the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, is put in the message so the missing view can be
    // found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
