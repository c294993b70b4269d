/*
 * Binds layout_select_grade, a LinearLayout root holding a FailView, two LinearLayouts, a
 * RecyclerView and five TextViews, to nine final fields. Both inflate overloads inflate the layout
 * detached, add it to parent when asked, and pass the new root to bind. bind looks up the nine
 * children in the order the fields are declared and builds the object only when all are present.
 * The first absent ID stops the search and is named in a NullPointerException.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FailView;

public final class LayoutSelectGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailView layoutGradeNetFail;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * llPkgradeselectTipParent and tvPkGradeselectTip are separate lookups; bind does not check that
   * the text view sits inside that LinearLayout.
   */
  @NonNull
  public final LinearLayout llPkgradeselectTipParent;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView tvGradeDesc;

  @NonNull
  public final TextView tvGradeSelectTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPkGradeselectTip;

  @NonNull
  public final TextView tvRight;

  private LayoutSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull FailView layoutGradeNetFail, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llPkgradeselectTipParent, @NonNull RecyclerView rvGrade,
      @NonNull TextView tvGradeDesc, @NonNull TextView tvGradeSelectTitle, @NonNull TextView tvLeft,
      @NonNull TextView tvPkGradeselectTip, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.layoutGradeNetFail = layoutGradeNetFail;
    this.llBottomBtn = llBottomBtn;
    this.llPkgradeselectTipParent = llPkgradeselectTipParent;
    this.rvGrade = rvGrade;
    this.tvGradeDesc = tvGradeDesc;
    this.tvGradeSelectTitle = tvGradeSelectTitle;
    this.tvLeft = tvLeft;
    this.tvPkGradeselectTip = tvPkGradeselectTip;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false flag leaves attaching to addView, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectGradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is set before each of the nine lookups, so a break carries the failing ID out of the
    // block. Example: if rv_grade is missing, the first three checks pass, the fourth breaks with
    // id = R.id.rv_grade, and the five text views are never looked up.
    missingId: {
      id = R.id.layout_grade_net_fail;
      FailView layoutGradeNetFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeNetFail == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_pkgradeselect_tip_parent;
      LinearLayout llPkgradeselectTipParent = ViewBindings.findChildViewById(rootView, id);
      if (llPkgradeselectTipParent == null) {
        break missingId;
      }

      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_desc;
      TextView tvGradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_grade_select_title;
      TextView tvGradeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_pk_gradeselect_tip;
      TextView tvPkGradeselectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPkGradeselectTip == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only with all nine children non-null; the root must be a LinearLayout for the
      // cast.
      return new LayoutSelectGradeBinding((LinearLayout) rootView, layoutGradeNetFail, llBottomBtn,
          llPkgradeselectTipParent, rvGrade, tvGradeDesc, tvGradeSelectTitle, tvLeft,
          tvPkGradeselectTip, tvRight);
    }
    // Converts the failing int ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
