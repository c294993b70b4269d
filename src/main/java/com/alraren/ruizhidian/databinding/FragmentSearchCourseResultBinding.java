/*
 * Finds a RecyclerView, a CustomSmartRefreshLayout and a TextView in the
 * fragment_search_course_result layout and keeps them as typed fields beside a LinearLayout root.
 * Both inflate methods end in bind, which can also wrap a view inflated elsewhere. bind checks
 * every view before the private constructor runs, so a returned binding has no null field.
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
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentSearchCourseResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView resultCountTv;

  private FragmentSearchCourseResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull TextView resultCountTv) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.resultCountTv = resultCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCourseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so its layout_ attributes
    // are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams of the parent's type
    // without attaching it; addView below attaches it, and throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_search_course_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCourseResultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure path can report the missing view.
    int id;
    // A null lookup breaks out of this labeled block, past the return, to the error path; with
    // refreshLayout and resultCountTv both absent, the search stops at refreshLayout and only that
    // view is named.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resultCountTv;
      TextView resultCountTv = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new FragmentSearchCourseResultBinding((LinearLayout) rootView, recycleView,
          refreshLayout, resultCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
