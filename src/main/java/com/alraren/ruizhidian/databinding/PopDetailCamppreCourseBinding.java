/*
 * Binds the five views of the pop_detail_camppre_course layout, a LinearLayout holding a title,
 * description, join text, close icon and a BottomSheetRecyclerView list. The inflate overloads
 * funnel into bind, which finds each child by ID in a set order and throws naming the first absent
 * one, so any instance has all five fields non-null. PopDetailPreCourseBinding uses the same five
 * IDs and field names over a different layout resource.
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

public final class PopDetailCamppreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetRecyclerView preCourseRecyclerView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView joinText;

  @NonNull
  public final TextView titleText;

  private PopDetailCamppreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetRecyclerView RecyclerViewPreCourse, @NonNull ImageView ivPreCourseClose,
      @NonNull TextView tvPreCourseDesc, @NonNull TextView tvPreCourseJoin,
      @NonNull TextView tvPreCourseTitLe) {
    this.rootView = rootView;
    this.preCourseRecyclerView = RecyclerViewPreCourse;
    this.closeIcon = ivPreCourseClose;
    this.descText = tvPreCourseDesc;
    this.joinText = tvPreCourseJoin;
    this.titleText = tvPreCourseTitLe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDetailCamppreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDetailCamppreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater and honoured by the separate addView
    // below, so the parent only supplies layout params; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_detail_camppre_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDetailCamppreCourseBinding bind(@NonNull View rootView) {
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

      id = R.id.tvPreCourseDesc;
      TextView tvPreCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvPreCourseJoin;
      TextView tvPreCourseJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCourseJoin == null) {
        break missingId;
      }

      id = R.id.tvPreCourseTitLe;
      TextView tvPreCourseTitLe = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCourseTitLe == null) {
        break missingId;
      }

      return new PopDetailCamppreCourseBinding((LinearLayout) rootView, RecyclerViewPreCourse,
          ivPreCourseClose, tvPreCourseDesc, tvPreCourseJoin, tvPreCourseTitLe);
    }
    // Turns the recorded ID into its full resource name for the message, so a missing
    // ivPreCourseClose, for example, is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
