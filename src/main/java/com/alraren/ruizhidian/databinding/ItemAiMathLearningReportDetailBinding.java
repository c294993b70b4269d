/*
 * Binds the item_ai_math_learning_report_detail layout to nine typed child-view fields under a
 * ConstraintLayout root. Among them are a header ConstraintLayout, a RoundTextView, three star
 * ImageViews in a LinearLayout and three TextViews. inflate produces the root and delegates to
 * bind, which resolves every child by id in sequence and passes the full set to the private
 * constructor. A child missing from the layout aborts binding with a NullPointerException naming
 * its resource, so no binding is ever handed out with a null field.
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
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemAiMathLearningReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found by id below the root; it is a separate view from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * findChildViewById is generic, so its result is cast to RoundTextView on assignment in bind; a
   * view of another class at R.id.iv_line would throw ClassCastException there.
   */
  @NonNull
  public final RoundTextView ivLine;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final LinearLayout llStars;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemAiMathLearningReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RoundTextView ivLine,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull LinearLayout llStars, @NonNull TextView tvContent, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivLine = ivLine;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.llStars = llStars;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMathLearningReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMathLearningReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects. An
    // attach, if asked for, follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_math_learning_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMathLearningReportDetailBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_line;
      RoundTextView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // The three star ids are checked one after another. If the layout had only iv_star_1, the
      // break at iv_star_2 leaves id there, and the exception names that id.
      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ll_stars;
      LinearLayout llStars = ViewBindings.findChildViewById(rootView, id);
      if (llStars == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAiMathLearningReportDetailBinding((ConstraintLayout) rootView, clHeader,
          ivLine, ivStar1, ivStar2, ivStar3, llStars, tvContent, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
