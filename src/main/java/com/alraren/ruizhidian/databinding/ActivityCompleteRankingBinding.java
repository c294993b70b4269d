/*
 * Wraps layout activity_complete_ranking, whose root is a LinearLayout, and exposes ten child
 * views as public final fields. Callers create it through either inflate overload, which inflates
 * the layout and hands the root to bind, or they call bind on a root they already inflated. bind
 * resolves the ids in a fixed order and builds the object only when all ten are found, so a caller
 * holding an instance can use every field without null checks. The three radio buttons and their
 * group are separate fields, so code can read the group's checked state or address each button on
 * its own.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCompleteRankingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout dataFl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton studyDataAllRb;

  @NonNull
  public final RadioButton studyDataDayRb;

  @NonNull
  public final RadioButton studyDataMonthRb;

  @NonNull
  public final RadioGroup studyDataRg;

  @NonNull
  public final FrameLayout studyRecordFl;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText1;

  private ActivityCompleteRankingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout dataFl, @NonNull ImageView ivBack,
      @NonNull RadioButton studyDataAllRb, @NonNull RadioButton studyDataDayRb,
      @NonNull RadioButton studyDataMonthRb, @NonNull RadioGroup studyDataRg,
      @NonNull FrameLayout studyRecordFl, @NonNull TextView tvText, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dataFl = dataFl;
    this.ivBack = ivBack;
    this.studyDataAllRb = studyDataAllRb;
    this.studyDataDayRb = studyDataDayRb;
    this.studyDataMonthRb = studyDataMonthRb;
    this.studyDataRg = studyDataRg;
    this.studyRecordFl = studyRecordFl;
    this.tvText = tvText;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_ranking, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteRankingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Lookups run in field order, so when several views are missing the exception names whichever
    // comes first. For example, if both ivBack and tv_text are absent, the error names ivBack.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dataFl;
      FrameLayout dataFl = ViewBindings.findChildViewById(rootView, id);
      if (dataFl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.study_data_all_rb;
      RadioButton studyDataAllRb = ViewBindings.findChildViewById(rootView, id);
      if (studyDataAllRb == null) {
        break missingId;
      }

      id = R.id.study_data_day_rb;
      RadioButton studyDataDayRb = ViewBindings.findChildViewById(rootView, id);
      if (studyDataDayRb == null) {
        break missingId;
      }

      id = R.id.study_data_month_rb;
      RadioButton studyDataMonthRb = ViewBindings.findChildViewById(rootView, id);
      if (studyDataMonthRb == null) {
        break missingId;
      }

      id = R.id.study_data_rg;
      RadioGroup studyDataRg = ViewBindings.findChildViewById(rootView, id);
      if (studyDataRg == null) {
        break missingId;
      }

      id = R.id.studyRecordFl;
      FrameLayout studyRecordFl = ViewBindings.findChildViewById(rootView, id);
      if (studyRecordFl == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root other than a LinearLayout,
      // even when all ten children are found.
      return new ActivityCompleteRankingBinding((LinearLayout) rootView, appbar, dataFl, ivBack,
          studyDataAllRb, studyDataDayRb, studyDataMonthRb, studyDataRg, studyRecordFl, tvText,
          tvText1);
    }
    // getResourceName turns the numeric id into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
