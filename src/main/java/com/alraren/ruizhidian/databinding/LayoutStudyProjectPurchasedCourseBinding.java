/*
 * Binds the layout_study_project_purchased_course layout, rooted in a LinearLayout, to a
 * NotPurchasedItemLayout, a RecyclerViewAtViewPager2 and a TextView. Instances come from inflate,
 * which creates the tree and calls bind, or from bind on an existing tree. bind checks the three
 * ids in order. It either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.NotPurchasedItemLayout;
import com.alraren.ruizhidian.view.RecyclerViewAtViewPager2;

public final class LayoutStudyProjectPurchasedCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NotPurchasedItemLayout layoutNotPurchased;

  @NonNull
  public final RecyclerViewAtViewPager2 rvPurchasedCourse;

  @NonNull
  public final TextView tvNoData;

  private LayoutStudyProjectPurchasedCourseBinding(@NonNull LinearLayout rootView,
      @NonNull NotPurchasedItemLayout layoutNotPurchased,
      @NonNull RecyclerViewAtViewPager2 rvPurchasedCourse, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutNotPurchased = layoutNotPurchased;
    this.rvPurchasedCourse = rvPurchasedCourse;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyProjectPurchasedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyProjectPurchasedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking layout params from parent when one is given.
    // attachToParent true then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_study_project_purchased_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyProjectPurchasedCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    // Order matters only for error reporting: if both rv_purchased_course and tv_no_data are
    // absent, the message names rv_purchased_course because it is checked first.
    missingId: {
      id = R.id.layout_not_purchased;
      NotPurchasedItemLayout layoutNotPurchased = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotPurchased == null) {
        break missingId;
      }

      id = R.id.rv_purchased_course;
      RecyclerViewAtViewPager2 rvPurchasedCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchasedCourse == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new LayoutStudyProjectPurchasedCourseBinding((LinearLayout) rootView,
          layoutNotPurchased, rvPurchasedCourse, tvNoData);
    }
    // getResourceName resolves the failing numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
