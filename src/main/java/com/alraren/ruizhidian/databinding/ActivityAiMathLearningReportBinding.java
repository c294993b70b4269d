/*
 * Binds the activity_ai_math_learning_report layout by holding its ConstraintLayout root and
 * thirteen required children, among them a radar chart and a RecyclerView, as typed public fields.
 * inflate builds the tree and forwards its root to bind. bind checks the ids in a fixed order and
 * only then calls the private constructor, so a returned instance has no null fields. A missing id
 * stops binding with an exception that names it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.math.widget.AiMathRadarChartView;

public final class ActivityAiMathLearningReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnForward;

  /**
   * A Guideline is a constraint helper rather than drawn content, yet bind still requires it to be
   * present like any visible child.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEvalute;

  @NonNull
  public final ConstraintLayout llTags;

  @NonNull
  public final AiMathRadarChartView radarChart;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView tvEvalute;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportScore;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityAiMathLearningReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnForward, @NonNull Guideline gl, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivTeacher, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEvalute, @NonNull ConstraintLayout llTags,
      @NonNull AiMathRadarChartView radarChart, @NonNull RecyclerView rvDetails,
      @NonNull TextView tvEvalute, @NonNull TextView tvReportName, @NonNull TextView tvReportScore) {
    this.rootView = rootView;
    this.btnForward = btnForward;
    this.gl = gl;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTeacher = ivTeacher;
    this.llContent = llContent;
    this.llEvalute = llEvalute;
    this.llTags = llTags;
    this.radarChart = radarChart;
    this.rvDetails = rvDetails;
    this.tvEvalute = tvEvalute;
    this.tvReportName = tvReportName;
    this.tvReportScore = tvReportScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMathLearningReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes have no container
    // to be resolved against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMathLearningReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root itself; passing true would hand back the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_ai_math_learning_report, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is then called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMathLearningReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Apart from the return inside it, the only way out of this block is a break, so the code
    // after it runs solely when some lookup failed.
    missingId: {
      // Each step sets id before searching, so at any break it holds the id just looked for: if
      // btn_forward is present but ll_content is not, id equals R.id.ll_content when the block is
      // left.
      id = R.id.btn_forward;
      LinearLayout btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_evalute;
      LinearLayout llEvalute = ViewBindings.findChildViewById(rootView, id);
      if (llEvalute == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      ConstraintLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      AiMathRadarChartView radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.rv_details;
      // A missing RecyclerView is reported like any other view; this method sets no adapter or
      // layout manager on it.
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tv_evalute;
      TextView tvEvalute = ViewBindings.findChildViewById(rootView, id);
      if (tvEvalute == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_score;
      TextView tvReportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScore == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's outermost view must be a
      // ConstraintLayout or this line throws ClassCastException.
      return new ActivityAiMathLearningReportBinding((ConstraintLayout) rootView, btnForward, gl,
          ivBack, ivBg, ivTeacher, llContent, llEvalute, llTags, radarChart, rvDetails, tvEvalute,
          tvReportName, tvReportScore);
    }
    // The resource name gives the entry in package:type/entry form, which makes the thrown message
    // readable where the bare int id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
