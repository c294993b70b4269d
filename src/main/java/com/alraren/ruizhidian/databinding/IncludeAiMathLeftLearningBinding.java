/*
 * Binds the views of a layout whose content is inflated straight into a caller-supplied parent, so
 * the parent itself serves as the binding's root. inflate adds the layout's children to that
 * parent and hands the parent to bind, which looks up six child views by id in a fixed order and
 * keeps them in final fields. If any lookup fails, construction stops at the first gap and an
 * exception naming that id is thrown, so a returned binding has every field set.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class IncludeAiMathLeftLearningBinding implements ViewBinding {
  /**
   * When the binding is built through inflate this is the caller's parent, not a view declared by
   * this layout, and getRoot returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clStudyReportContent;

  @NonNull
  public final ImageView ivStudyReportBottom;

  @NonNull
  public final ImageView ivStudyReportLeftBg;

  @NonNull
  public final ImageView ivStudyReportMid;

  @NonNull
  public final ImageView ivStudyReportRightBg;

  @NonNull
  public final ImageView ivStudyReportTop;

  private IncludeAiMathLeftLearningBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clStudyReportContent, @NonNull ImageView ivStudyReportBottom,
      @NonNull ImageView ivStudyReportLeftBg, @NonNull ImageView ivStudyReportMid,
      @NonNull ImageView ivStudyReportRightBg, @NonNull ImageView ivStudyReportTop) {
    this.rootView = rootView;
    this.clStudyReportContent = clStudyReportContent;
    this.ivStudyReportBottom = ivStudyReportBottom;
    this.ivStudyReportLeftBg = ivStudyReportLeftBg;
    this.ivStudyReportMid = ivStudyReportMid;
    this.ivStudyReportRightBg = ivStudyReportRightBg;
    this.ivStudyReportTop = ivStudyReportTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiMathLeftLearningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parent-less form: the two-argument LayoutInflater.inflate attaches the inflated
    // views to the given parent, and bind then searches that parent, so a null parent would leave
    // nothing to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_ai_math_left_learning, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAiMathLeftLearningBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // with two views absent, only the first in this order is reported, e.g.
    // cl_study_report_content rather than iv_study_report_top.
    missingId: {
      id = R.id.cl_study_report_content;
      ConstraintLayout clStudyReportContent = ViewBindings.findChildViewById(rootView, id);
      if (clStudyReportContent == null) {
        break missingId;
      }

      id = R.id.iv_study_report_bottom;
      ImageView ivStudyReportBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyReportBottom == null) {
        break missingId;
      }

      id = R.id.iv_study_report_left_bg;
      ImageView ivStudyReportLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyReportLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_study_report_mid;
      ImageView ivStudyReportMid = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyReportMid == null) {
        break missingId;
      }

      id = R.id.iv_study_report_right_bg;
      ImageView ivStudyReportRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyReportRightBg == null) {
        break missingId;
      }

      id = R.id.iv_study_report_top;
      ImageView ivStudyReportTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyReportTop == null) {
        break missingId;
      }

      return new IncludeAiMathLeftLearningBinding(rootView, clStudyReportContent,
          ivStudyReportBottom, ivStudyReportLeftBg, ivStudyReportMid, ivStudyReportRightBg,
          ivStudyReportTop);
    }
    // Reached only through a break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
