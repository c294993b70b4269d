/*
 * Binds the pop_settlement_pkpre_course layout to final fields so callers can reach its views
 * without their own lookups: a LinearLayout root, a BottomSheetRecyclerView, a close ImageView and
 * three TextViews. Both inflate overloads end in bind. bind can also wrap a view tree inflated
 * elsewhere. It looks up each child by id in a fixed order and builds the object through the
 * private constructor. Once built, an instance never changes: the fields are final, and getRoot
 * returns the same LinearLayout that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.BottomSheetRecyclerView;

public final class PopSettlementPkpreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetRecyclerView RecyclerViewPreCourse;

  @NonNull
  public final ImageView ivPreCourseClose;

  @NonNull
  public final TextView tvCurrentGrade;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvThinkAgain;

  /**
   * Private, so instances come only from bind, and only after all five children were found; no
   * field is null.
   */
  private PopSettlementPkpreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetRecyclerView RecyclerViewPreCourse, @NonNull ImageView ivPreCourseClose,
      @NonNull TextView tvCurrentGrade, @NonNull TextView tvGoPay,
      @NonNull TextView tvThinkAgain) {
    this.rootView = rootView;
    this.RecyclerViewPreCourse = RecyclerViewPreCourse;
    this.ivPreCourseClose = ivPreCourseClose;
    this.tvCurrentGrade = tvCurrentGrade;
    this.tvGoPay = tvGoPay;
    this.tvThinkAgain = tvThinkAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSettlementPkpreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root rather than parent, and bind
   * then searches that root. A true attachToParent needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static PopSettlementPkpreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_settlement_pkpre_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, and the first absent one is reported. If both
   * tvCurrentGrade and tvGoPay are missing, the message names tvCurrentGrade, as a resource name
   * of the form package:id/tvCurrentGrade. The root must be a LinearLayout; the cast runs only
   * after every child is found.
   */
  @NonNull
  public static PopSettlementPkpreCourseBinding bind(@NonNull View rootView) {
    // A missing child leaves id set to its resource and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.RecyclerViewPreCourse;
      BottomSheetRecyclerView RecyclerViewPreCourse = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewPreCourse == null) {
        break missingId;
      }

      id = R.id.ivPreCourseClose;
      ImageView ivPreCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCourseClose == null) {
        break missingId;
      }

      id = R.id.tvCurrentGrade;
      TextView tvCurrentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGrade == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      TextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvThinkAgain;
      TextView tvThinkAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkAgain == null) {
        break missingId;
      }

      return new PopSettlementPkpreCourseBinding((LinearLayout) rootView, RecyclerViewPreCourse,
          ivPreCourseClose, tvCurrentGrade, tvGoPay, tvThinkAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
