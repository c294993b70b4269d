/*
 * Turns the fragment_qi_gou_add_to_card layout, whose root is a ConstraintLayout, into an object
 * with seventeen final fields for its child views. Among them are a Barrier, two RoundTextViews, a
 * RecyclerView and two plain Views. Callers inflate through either inflate overload or call bind
 * on an existing root, and bind checks the seventeen ids one after another. A single missing view
 * ends the whole bind with a NullPointerException that names it, so no field can be null on an
 * instance.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class FragmentQiGouAddToCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allSelectContainerLl;

  /**
   * A ConstraintLayout helper. bind requires it like any other view, so a layout without
   * R.id.barrier cannot be bound.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGroupOption;

  @NonNull
  public final ImageView ivTip;

  /**
   * Declared as RoundTextView. If the layout placed a different view class under
   * R.id.rtv_group_type, the assignment in bind would throw a ClassCastException.
   */
  @NonNull
  public final RoundTextView rtvGroupType;

  @NonNull
  public final RoundTextView rtvRight;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvGroupCourseNumber;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupOption;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvPreStep;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as a plain View, since bind asks for nothing more specific.
   */
  @NonNull
  public final View viewBgBottom;

  @NonNull
  public final View viewTip;

  /**
   * The arguments follow the same order as the lookups in bind. Adding a view means extending the
   * fields, this parameter list, the lookups and the constructor call together.
   */
  private FragmentQiGouAddToCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allSelectContainerLl, @NonNull Barrier barrier,
      @NonNull ImageView ivClose, @NonNull ImageView ivGroupOption, @NonNull ImageView ivTip,
      @NonNull RoundTextView rtvGroupType, @NonNull RoundTextView rtvRight,
      @NonNull RecyclerView rvCourse, @NonNull TextView tvGroupCourseNumber,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupOption,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvPreStep, @NonNull TextView tvStepNumber,
      @NonNull TextView tvTip, @NonNull View viewBgBottom, @NonNull View viewTip) {
    this.rootView = rootView;
    this.allSelectContainerLl = allSelectContainerLl;
    this.barrier = barrier;
    this.ivClose = ivClose;
    this.ivGroupOption = ivGroupOption;
    this.ivTip = ivTip;
    this.rtvGroupType = rtvGroupType;
    this.rtvRight = rtvRight;
    this.rvCourse = rvCourse;
    this.tvGroupCourseNumber = tvGroupCourseNumber;
    this.tvGroupName = tvGroupName;
    this.tvGroupOption = tvGroupOption;
    this.tvGroupTitle = tvGroupTitle;
    this.tvPreStep = tvPreStep;
    this.tvStepNumber = tvStepNumber;
    this.tvTip = tvTip;
    this.viewBgBottom = viewBgBottom;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQiGouAddToCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQiGouAddToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, while the
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_qi_gou_add_to_card, parent, false);
    // True is valid only with a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQiGouAddToCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, a break carries the failing id out of the
      // block. If both iv_tip and view_tip are absent, only iv_tip is reported, because it is
      // checked first.
      id = R.id.allSelectContainerLl;
      LinearLayout allSelectContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectContainerLl == null) {
        break missingId;
      }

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

      id = R.id.iv_group_option;
      ImageView ivGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupOption == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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

      id = R.id.tv_group_course_number;
      TextView tvGroupCourseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_option;
      TextView tvGroupOption = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOption == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_bg_bottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      id = R.id.view_tip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // The only normal exit from the labeled block. The cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentQiGouAddToCardBinding((ConstraintLayout) rootView, allSelectContainerLl,
          barrier, ivClose, ivGroupOption, ivTip, rtvGroupType, rtvRight, rvCourse,
          tvGroupCourseNumber, tvGroupName, tvGroupOption, tvGroupTitle, tvPreStep, tvStepNumber,
          tvTip, viewBgBottom, viewTip);
    }
    // Reached only by a break; getResourceName gives a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
