/*
 * Binds the views of the item_ai_math_evaluate_report layout, twelve child views under a
 * ConstraintLayout root, to public final fields. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id in field order and calls the private constructor
 * only when all twelve are present. So any instance that exists has every field non-null, and a
 * layout missing one of the ids yields a NullPointerException carrying that id's resource name
 * rather than a partly filled binding.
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

public final class ItemAiMathEvaluateReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final LinearLayout llDetailCardBg;

  @NonNull
  public final LinearLayout llDetailCardInner;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDetailBorder;

  @NonNull
  public final View vTimelineBottom;

  @NonNull
  public final View vTimelineDot;

  @NonNull
  public final View vTimelineDotInner;

  @NonNull
  public final View vTimelineDotRing;

  @NonNull
  public final View vTimelineTop;

  /**
   * Only bind calls this, after all twelve lookups; the arguments are stored as given, in the same
   * order as the lookups.
   */
  private ItemAiMathEvaluateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayout llDetailCardBg,
      @NonNull LinearLayout llDetailCardInner, @NonNull TextView tvDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View vDetailBorder, @NonNull View vTimelineBottom,
      @NonNull View vTimelineDot, @NonNull View vTimelineDotInner, @NonNull View vTimelineDotRing,
      @NonNull View vTimelineTop) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.llDetailCardBg = llDetailCardBg;
    this.llDetailCardInner = llDetailCardInner;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vDetailBorder = vDetailBorder;
    this.vTimelineBottom = vTimelineBottom;
    this.vTimelineDot = vTimelineDot;
    this.vTimelineDotInner = vTimelineDotInner;
    this.vTimelineDotRing = vTimelineDotRing;
    this.vTimelineTop = vTimelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMathEvaluateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout params; it is equal to
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMathEvaluateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item root itself; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_ai_math_evaluate_report, parent, false);
    if (attachToParent) {
      // Attaches by hand when requested; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemAiMathEvaluateReportBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. A break leaves id at the first id not
      // found, so only one missing view is reported even if several are absent.
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_detail_card_bg;
      LinearLayout llDetailCardBg = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCardBg == null) {
        break missingId;
      }

      id = R.id.ll_detail_card_inner;
      LinearLayout llDetailCardInner = ViewBindings.findChildViewById(rootView, id);
      if (llDetailCardInner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_detail_border;
      View vDetailBorder = ViewBindings.findChildViewById(rootView, id);
      if (vDetailBorder == null) {
        break missingId;
      }

      id = R.id.v_timeline_bottom;
      View vTimelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineBottom == null) {
        break missingId;
      }

      id = R.id.v_timeline_dot;
      View vTimelineDot = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineDot == null) {
        break missingId;
      }

      id = R.id.v_timeline_dot_inner;
      View vTimelineDotInner = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineDotInner == null) {
        break missingId;
      }

      id = R.id.v_timeline_dot_ring;
      View vTimelineDotRing = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineDotRing == null) {
        break missingId;
      }

      id = R.id.v_timeline_top;
      View vTimelineTop = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ItemAiMathEvaluateReportBinding((ConstraintLayout) rootView, ivStatusIcon,
          llDetailCardBg, llDetailCardInner, tvDesc, tvStatus, tvTitle, vDetailBorder,
          vTimelineBottom, vTimelineDot, vTimelineDotInner, vTimelineDotRing, vTimelineTop);
    }
    // Reached only through a break, so id is always assigned. For example, if only
    // v_timeline_dot_ring is absent, the first ten lookups succeed and the message names it as
    // <package>:id/v_timeline_dot_ring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
