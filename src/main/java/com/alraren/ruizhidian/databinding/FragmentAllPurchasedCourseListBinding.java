/*
 * Binds a purchased-course list layout whose root is itself a custom refresh layout holding a tips
 * container, a list and a tips text view. bind casts the root once for smartRefreshLayout, then
 * looks up the three children by id, throwing with the name of the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.RecyclerViewAtViewPager2;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentAllPurchasedCourseListBinding implements ViewBinding {
  @NonNull
  private final CustomSmartRefreshLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast instead of by an id lookup.
   */
  @NonNull
  public final CustomSmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MagicLayout courseTipsLayout;

  /**
   * Holds the view whose id is rv_course_list; field names in this class differ from their ids.
   */
  @NonNull
  public final RecyclerViewAtViewPager2 courseList;

  @NonNull
  public final TextView tipsText;

  private FragmentAllPurchasedCourseListBinding(@NonNull CustomSmartRefreshLayout rootView,
      @NonNull CustomSmartRefreshLayout csrlLayout,
      @NonNull MagicLayout mlCourseTips, @NonNull RecyclerViewAtViewPager2 rvCourseList,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.smartRefreshLayout = csrlLayout;
    this.courseTipsLayout = mlCourseTips;
    this.courseList = rvCourseList;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public CustomSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_purchased_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPurchasedCourseListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root cannot be found by id and is
      // cast directly. A root of another type fails here with ClassCastException before any lookup
      // runs.
      CustomSmartRefreshLayout smartRefreshLayout = (CustomSmartRefreshLayout) rootView;

      id = R.id.ml_course_tips;
      MagicLayout courseTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTipsLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerViewAtViewPager2 courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new FragmentAllPurchasedCourseListBinding((CustomSmartRefreshLayout) rootView,
          smartRefreshLayout, courseTipsLayout, courseList, tipsText);
    }
    // id names the first of ml_course_tips, rv_course_list and tv_tips that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
