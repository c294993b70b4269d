/*
 * Binds the activity_mine_course_evaluate layout, whose root is a LinearLayout. inflate hands the
 * new tree to bind. bind resolves an empty-state icon and container, a refresh layout, a list and
 * a title by ID, and passes them to the private constructor only when none is missing. The first
 * absent view stops the search, and bind throws a NullPointerException that names it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityMineCourseEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.no_data_iv, and noDataLayout through R.id.no_data_rl; use these IDs, not
   * the field names, when editing the layout.
   */
  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.rv_mine_courseevaluate, and titleText from R.id.tv_courseevaluate_title.
   */
  @NonNull
  public final RecyclerView evaluateList;

  @NonNull
  public final TextView titleText;

  private ActivityMineCourseEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noDataIv, @NonNull RelativeLayout noDataRl,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMineCourseevaluate,
      @NonNull TextView tvCourseevaluateTitle) {
    this.rootView = rootView;
    this.noDataIcon = noDataIv;
    this.noDataLayout = noDataRl;
    this.refreshLayout = refreshLayout;
    this.evaluateList = rvMineCourseevaluate;
    this.titleText = tvCourseevaluateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held back here and done below with addView, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.activity_mine_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCourseEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.no_data_iv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.no_data_rl;
      RelativeLayout noDataRl = ViewBindings.findChildViewById(rootView, id);
      if (noDataRl == null) {
        break missingId;
      }

      // R.id.refreshLayout is also looked up by other bindings; the search only covers this
      // rootView's children, so the shared ID does not mix up layouts.
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_mine_courseevaluate;
      RecyclerView rvMineCourseevaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvMineCourseevaluate == null) {
        break missingId;
      }

      id = R.id.tv_courseevaluate_title;
      TextView tvCourseevaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseevaluateTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout for the
      // cast.
      return new ActivityMineCourseEvaluateBinding((LinearLayout) rootView, noDataIv, noDataRl,
          refreshLayout, rvMineCourseevaluate, tvCourseevaluateTitle);
    }
    // For example, if no_data_rl is missing, the loop stops there and the message carries that
    // ID's full resource name; refreshLayout and later IDs are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
