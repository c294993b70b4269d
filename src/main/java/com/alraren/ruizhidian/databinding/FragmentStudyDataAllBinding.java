/*
 * Finds twelve views in the fragment_study_data_all layout, nine TextViews and three
 * LinearLayouts, and keeps them as final fields beside a RelativeLayout root. A binding comes only
 * from bind, called directly or through either inflate method. bind runs the twelve lookups one
 * after another and constructs the object only when all of them succeed. A lookup that returns
 * null stops the sequence at once, and that view's resource name becomes the message of a
 * NullPointerException. A layout that drops or renames an id therefore fails when bind runs, not
 * later when a field is used.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentStudyDataAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accumulateDurationTitleTv;

  @NonNull
  public final TextView allStudyLectureTitleTv;

  @NonNull
  public final TextView clockInTitleTv;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final TextView quChongStudyLectureTitleTv;

  @NonNull
  public final TextView studyAllLectureTv;

  @NonNull
  public final TextView studyClockInCountTv;

  @NonNull
  public final LinearLayout studyHeadLl;

  @NonNull
  public final TextView studyLectureTv;

  @NonNull
  public final LinearLayout studyRankingLl;

  @NonNull
  public final TextView studyRankingTv;

  @NonNull
  public final TextView studyTimeTv;

  /**
   * Private; the twelve arguments arrive from bind already checked, so callers can use every field
   * without null tests.
   */
  private FragmentStudyDataAllBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accumulateDurationTitleTv, @NonNull TextView allStudyLectureTitleTv,
      @NonNull TextView clockInTitleTv, @NonNull LinearLayout parentLl,
      @NonNull TextView quChongStudyLectureTitleTv, @NonNull TextView studyAllLectureTv,
      @NonNull TextView studyClockInCountTv, @NonNull LinearLayout studyHeadLl,
      @NonNull TextView studyLectureTv, @NonNull LinearLayout studyRankingLl,
      @NonNull TextView studyRankingTv, @NonNull TextView studyTimeTv) {
    this.rootView = rootView;
    this.accumulateDurationTitleTv = accumulateDurationTitleTv;
    this.allStudyLectureTitleTv = allStudyLectureTitleTv;
    this.clockInTitleTv = clockInTitleTv;
    this.parentLl = parentLl;
    this.quChongStudyLectureTitleTv = quChongStudyLectureTitleTv;
    this.studyAllLectureTv = studyAllLectureTv;
    this.studyClockInCountTv = studyClockInCountTv;
    this.studyHeadLl = studyHeadLl;
    this.studyLectureTv = studyLectureTv;
    this.studyRankingLl = studyRankingLl;
    this.studyRankingTv = studyRankingTv;
    this.studyTimeTv = studyTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyDataAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height produce no LayoutParams, so a
    // container that later adds getRoot() applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyDataAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build matching LayoutParams; attaching is left to addView,
    // and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_study_data_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyDataAllBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report the missing view.
    int id;
    // Lookups follow field order, so if studyHeadLl and studyTimeTv are both absent, the seven
    // earlier finds are dropped and the message names studyHeadLl alone.
    missingId: {
      id = R.id.accumulateDurationTitleTv;
      TextView accumulateDurationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accumulateDurationTitleTv == null) {
        break missingId;
      }

      id = R.id.allStudyLectureTitleTv;
      TextView allStudyLectureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (allStudyLectureTitleTv == null) {
        break missingId;
      }

      id = R.id.clockInTitleTv;
      TextView clockInTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTitleTv == null) {
        break missingId;
      }

      id = R.id.parentLl;
      // Each found view is assigned to its declared class, so a non-LinearLayout under the
      // parentLl id throws ClassCastException here instead of reaching the null branch.
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.quChongStudyLectureTitleTv;
      TextView quChongStudyLectureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quChongStudyLectureTitleTv == null) {
        break missingId;
      }

      id = R.id.studyAllLectureTv;
      TextView studyAllLectureTv = ViewBindings.findChildViewById(rootView, id);
      if (studyAllLectureTv == null) {
        break missingId;
      }

      id = R.id.studyClockInCountTv;
      TextView studyClockInCountTv = ViewBindings.findChildViewById(rootView, id);
      if (studyClockInCountTv == null) {
        break missingId;
      }

      id = R.id.studyHeadLl;
      LinearLayout studyHeadLl = ViewBindings.findChildViewById(rootView, id);
      if (studyHeadLl == null) {
        break missingId;
      }

      id = R.id.studyLectureTv;
      TextView studyLectureTv = ViewBindings.findChildViewById(rootView, id);
      if (studyLectureTv == null) {
        break missingId;
      }

      id = R.id.studyRankingLl;
      LinearLayout studyRankingLl = ViewBindings.findChildViewById(rootView, id);
      if (studyRankingLl == null) {
        break missingId;
      }

      id = R.id.studyRankingTv;
      TextView studyRankingTv = ViewBindings.findChildViewById(rootView, id);
      if (studyRankingTv == null) {
        break missingId;
      }

      id = R.id.studyTimeTv;
      // This is the last of the twelve checks; falling through it means every view exists with the
      // expected class.
      TextView studyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top view is a RelativeLayout.
      return new FragmentStudyDataAllBinding((RelativeLayout) rootView, accumulateDurationTitleTv,
          allStudyLectureTitleTv, clockInTitleTv, parentLl, quChongStudyLectureTitleTv,
          studyAllLectureTv, studyClockInCountTv, studyHeadLl, studyLectureTv, studyRankingLl,
          studyRankingTv, studyTimeTv);
    }
    // getResourceName gives "package:type/entry", e.g. "com.alraren.ruizhidian:id/studyTimeTv". The
    // result is thrown as a NullPointerException, so the layout mismatch shows up at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
