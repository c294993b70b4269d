/*
 * Binds the activity_ai_math_learning_report_share layout by exposing its ConstraintLayout root
 * and nineteen required children as typed public fields. Several ids here, such as gl, iv_back,
 * radar_chart and tv_report_score, are also used in the report layout's binding. Each binding
 * searches only under its own root, so the shared id constants do not collide. inflate builds the
 * tree and passes its root to bind, which verifies every id in order. bind then calls the private
 * constructor, or throws naming the first absent id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.math.widget.AiMathRadarChartView;

public final class ActivityAiMathLearningReportShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancleHonorPosterTv;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMathEffect;

  @NonNull
  public final ImageView ivMathQrCode;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEvalute;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ConstraintLayout llTags;

  @NonNull
  public final AiMathRadarChartView radarChart;

  @NonNull
  public final LinearLayout saveLocal;

  /**
   * Lookups search descendants of the root, not only its direct children, so a child placed inside
   * this ScrollView would still be found by bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEvalute;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportScore;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Private, which leaves bind as the sole creator, so all twenty references are non-null once an
   * instance exists.
   */
  private ActivityAiMathLearningReportShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancleHonorPosterTv, @NonNull LinearLayout friendContainer,
      @NonNull Guideline gl, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivMathEffect, @NonNull ImageView ivMathQrCode,
      @NonNull ImageView ivTeacher, @NonNull LinearLayout llContent, @NonNull LinearLayout llEvalute,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout llTags,
      @NonNull AiMathRadarChartView radarChart, @NonNull LinearLayout saveLocal,
      @NonNull ScrollView scrollView, @NonNull TextView tvEvalute, @NonNull TextView tvReportName,
      @NonNull TextView tvReportScore, @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.cancleHonorPosterTv = cancleHonorPosterTv;
    this.friendContainer = friendContainer;
    this.gl = gl;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMathEffect = ivMathEffect;
    this.ivMathQrCode = ivMathQrCode;
    this.ivTeacher = ivTeacher;
    this.llContent = llContent;
    this.llEvalute = llEvalute;
    this.llShare = llShare;
    this.llTags = llTags;
    this.radarChart = radarChart;
    this.saveLocal = saveLocal;
    this.scrollView = scrollView;
    this.tvEvalute = tvEvalute;
    this.tvReportName = tvReportName;
    this.tvReportScore = tvReportScore;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMathLearningReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to resolve the root's layout_
    // attributes against and does not apply them, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMathLearningReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent exists: the parent only shapes the root's layout
    // params, and the inflater returns the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_ai_math_learning_report_share, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    // Binding happens after any attach, and the result is the same either way, since bind only
    // reads the tree under root.
    return bind(root);
  }

  @NonNull
  public static ActivityAiMathLearningReportShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Success returns from inside this block, so leaving it by break is the only way to reach the
    // exception code below.
    missingId: {
      // Ids are checked in field-declaration order, and checking stops at the first absent one:
      // with both save_local and wx_container missing, id ends as R.id.save_local and only that
      // name is reported.
      id = R.id.cancle_honor_poster_tv;
      // The found view is cast to the variable's type as it is assigned, so a view with this id
      // but another class throws ClassCastException instead of being treated as missing.
      TextView cancleHonorPosterTv = ViewBindings.findChildViewById(rootView, id);
      if (cancleHonorPosterTv == null) {
        break missingId;
      }

      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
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

      id = R.id.iv_math_effect;
      ImageView ivMathEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivMathEffect == null) {
        break missingId;
      }

      id = R.id.iv_math_qr_code;
      ImageView ivMathQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMathQrCode == null) {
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

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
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

      id = R.id.save_local;
      LinearLayout saveLocal = ViewBindings.findChildViewById(rootView, id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root class throws
      // ClassCastException here, after all child lookups have passed.
      return new ActivityAiMathLearningReportShareBinding((ConstraintLayout) rootView,
          cancleHonorPosterTv, friendContainer, gl, ivBack, ivBg, ivMathEffect, ivMathQrCode,
          ivTeacher, llContent, llEvalute, llShare, llTags, radarChart, saveLocal, scrollView,
          tvEvalute, tvReportName, tvReportScore, wxContainer);
    }
    // Translates the int id into its package:type/entry resource name, for example one ending in
    // id/wx_container, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise, and callers get the
    // exception as soon as a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
