/*
 * Gives typed access to the views of the fragment_taskbar layout. Both inflate overloads end in
 * bind, which looks up each required child by ID in a fixed order and passes all seven to the
 * private constructor along with the root, cast to LinearLayout. If any child is missing, bind
 * throws instead of returning, so every field of a returned binding is set and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.DateActivityLayout;
import com.alraren.ruizhidian.view.TodayPerformanceLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentTaskbarBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind received, after the cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNoTask;

  @NonNull
  public final DateActivityLayout dateActivityLayout;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCourseTask;

  @NonNull
  public final TodayPerformanceLayout toadyPerformanceLayout;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final ImageView view;

  private FragmentTaskbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNoTask, @NonNull DateActivityLayout dateActivityLayout,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCourseTask,
      @NonNull TodayPerformanceLayout toadyPerformanceLayout, @NonNull TextView tvAddTask,
      @NonNull ImageView view) {
    this.rootView = rootView;
    this.clNoTask = clNoTask;
    this.dateActivityLayout = dateActivityLayout;
    this.refreshLayout = refreshLayout;
    this.rvCourseTask = rvCourseTask;
    this.toadyPerformanceLayout = toadyPerformanceLayout;
    this.tvAddTask = tvAddTask;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root's layout_ attributes have no parent to build
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attach stays
    // false so root is the inflated layout root, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_taskbar, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskbarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Each step stores the ID before searching; if, say, clNoTask is found but
      // dateActivityLayout is not, the break leaves id equal to R.id.dateActivityLayout and the
      // later lookups never run.
      id = R.id.clNoTask;
      ConstraintLayout clNoTask = ViewBindings.findChildViewById(rootView, id);
      if (clNoTask == null) {
        break missingId;
      }

      id = R.id.dateActivityLayout;
      DateActivityLayout dateActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateActivityLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCourseTask;
      RecyclerView rvCourseTask = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseTask == null) {
        break missingId;
      }

      id = R.id.toadyPerformanceLayout;
      TodayPerformanceLayout toadyPerformanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (toadyPerformanceLayout == null) {
        break missingId;
      }

      id = R.id.tvAddTask;
      TextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentTaskbarBinding((LinearLayout) rootView, clNoTask, dateActivityLayout,
          refreshLayout, rvCourseTask, toadyPerformanceLayout, tvAddTask, view);
    }
    // Reached only by a break; the resource name of the first missing ID goes into the message of
    // the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
