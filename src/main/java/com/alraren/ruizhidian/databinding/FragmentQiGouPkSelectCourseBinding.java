/*
 * Turns the fragment_qi_gou_pk_select_course layout into an object holding eleven of its child
 * views in final fields, next to the private ConstraintLayout root. The inflate overloads build
 * the view tree and hand it to bind, which also works on a root inflated elsewhere. bind looks up
 * the eleven ids one at a time in a fixed order. It returns a binding only when all are found and
 * throws on the first that is not.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class FragmentQiGouPkSelectCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view; bind still requires R.id.barrier to be present, like every
   * other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView rtvGroupType;

  @NonNull
  public final RoundTextView rtvRight;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTip;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvPreStep;

  @NonNull
  public final TextView tvStepNumber;

  /**
   * Held as a plain View, so nothing more specific is checked for R.id.view_bg_bottom.
   */
  @NonNull
  public final View viewBgBottom;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private FragmentQiGouPkSelectCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivClose, @NonNull RoundTextView rtvGroupType,
      @NonNull RoundTextView rtvRight, @NonNull RecyclerView rvCourse,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupTip, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvPreStep, @NonNull TextView tvStepNumber, @NonNull View viewBgBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivClose = ivClose;
    this.rtvGroupType = rtvGroupType;
    this.rtvRight = rtvRight;
    this.rvCourse = rvCourse;
    this.tvGroupName = tvGroupName;
    this.tvGroupTip = tvGroupTip;
    this.tvGroupTitle = tvGroupTitle;
    this.tvPreStep = tvPreStep;
    this.tvStepNumber = tvStepNumber;
    this.viewBgBottom = viewBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQiGouPkSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root element do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQiGouPkSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout params. It also
    // makes inflate return the root itself, which is what bind casts.
    View root = inflater.inflate(R.layout.fragment_qi_gou_pk_select_course, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQiGouPkSelectCourseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Setting id before every lookup lets the failure path report the exact view. With barrier
      // and tv_group_tip both absent, only barrier is named, since it is checked first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtv_group_type;
      RoundTextView rtvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (rtvGroupType == null) {
        break missingId;
      }

      id = R.id.rtv_right;
      RoundTextView rtvRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvRight == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_tip;
      TextView tvGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTip == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_step;
      TextView tvPreStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreStep == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.view_bg_bottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      // The only normal exit from the labeled block. A layout root other than ConstraintLayout
      // makes this cast throw a ClassCastException.
      return new FragmentQiGouPkSelectCourseBinding((ConstraintLayout) rootView, barrier, ivClose,
          rtvGroupType, rtvRight, rvCourse, tvGroupName, tvGroupTip, tvGroupTitle, tvPreStep,
          tvStepNumber, viewBgBottom);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
