/*
 * Binds the view_ai_math_problem_summary layout, giving typed access to eleven descendants of its
 * ConstraintLayout root: three ConstraintLayout sections, five TextViews, a FrameLayout, an
 * ImageView and a DakaWebView. The inflate overloads create the tree and pass it to bind, which
 * checks every id in order and either builds the binding or throws naming the first one missing.
 * Field names do not always match widget types: tvBtnViewContainer is a FrameLayout and
 * tvTipsLabel is an ImageView.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.web.DakaWebView;

public final class ViewAiMathProblemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSummaryCard;

  @NonNull
  public final ConstraintLayout clTipsStrip;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final TextView tvBtnView;

  @NonNull
  public final FrameLayout tvBtnViewContainer;

  @NonNull
  public final TextView tvFoundStatus;

  @NonNull
  public final TextView tvProblemSummary;

  @NonNull
  public final TextView tvTagOriginal;

  @NonNull
  public final TextView tvTipsDesc;

  @NonNull
  public final ImageView tvTipsLabel;

  @NonNull
  public final DakaWebView webQuestion;

  /**
   * Private; instances come only from bind after all eleven views were found, so no field is ever
   * null.
   */
  private ViewAiMathProblemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSummaryCard, @NonNull ConstraintLayout clTipsStrip,
      @NonNull ConstraintLayout clTitleContainer, @NonNull TextView tvBtnView,
      @NonNull FrameLayout tvBtnViewContainer, @NonNull TextView tvFoundStatus,
      @NonNull TextView tvProblemSummary, @NonNull TextView tvTagOriginal,
      @NonNull TextView tvTipsDesc, @NonNull ImageView tvTipsLabel,
      @NonNull DakaWebView webQuestion) {
    this.rootView = rootView;
    this.clSummaryCard = clSummaryCard;
    this.clTipsStrip = clTipsStrip;
    this.clTitleContainer = clTitleContainer;
    this.tvBtnView = tvBtnView;
    this.tvBtnViewContainer = tvBtnViewContainer;
    this.tvFoundStatus = tvFoundStatus;
    this.tvProblemSummary = tvProblemSummary;
    this.tvTagOriginal = tvTagOriginal;
    this.tvTipsDesc = tvTipsDesc;
    this.tvTipsLabel = tvTipsLabel;
    this.webQuestion = webQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiMathProblemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiMathProblemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_ai_math_problem_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiMathProblemSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order: the three sections first, then the button text and its
      // container, the status and summary texts, the tag, the tips pair, and last the web view.
      id = R.id.cl_summary_card;
      ConstraintLayout clSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryCard == null) {
        break missingId;
      }

      id = R.id.cl_tips_strip;
      ConstraintLayout clTipsStrip = ViewBindings.findChildViewById(rootView, id);
      if (clTipsStrip == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
        break missingId;
      }

      // tv_btn_view is checked before tv_btn_view_container, so if both are absent the exception
      // names tv_btn_view.
      id = R.id.tv_btn_view;
      TextView tvBtnView = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnView == null) {
        break missingId;
      }

      id = R.id.tv_btn_view_container;
      FrameLayout tvBtnViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnViewContainer == null) {
        break missingId;
      }

      id = R.id.tv_found_status;
      TextView tvFoundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundStatus == null) {
        break missingId;
      }

      id = R.id.tv_problem_summary;
      TextView tvProblemSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemSummary == null) {
        break missingId;
      }

      id = R.id.tv_tag_original;
      TextView tvTagOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvTagOriginal == null) {
        break missingId;
      }

      id = R.id.tv_tips_desc;
      TextView tvTipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      // The local is typed as ImageView despite the tv prefix; if the layout gave tv_tips_label
      // another widget type, this assignment would throw ClassCastException.
      id = R.id.tv_tips_label;
      ImageView tvTipsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLabel == null) {
        break missingId;
      }

      id = R.id.web_question;
      DakaWebView webQuestion = ViewBindings.findChildViewById(rootView, id);
      if (webQuestion == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; none of the three section fields is the root, since
      // each was found by id among its descendants.
      return new ViewAiMathProblemSummaryBinding((ConstraintLayout) rootView, clSummaryCard,
          clTipsStrip, clTitleContainer, tvBtnView, tvBtnViewContainer, tvFoundStatus,
          tvProblemSummary, tvTagOriginal, tvTipsDesc, tvTipsLabel, webQuestion);
    }
    // getResourceName turns the int id into a readable resource name, so the message identifies
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
