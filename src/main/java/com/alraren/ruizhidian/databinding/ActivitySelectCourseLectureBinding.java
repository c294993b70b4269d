/*
 * Binds a select-course-lecture layout with a LinearLayout root, exposing six descendant views
 * plus a nested binding for an included head section. The inflate overloads build the tree from
 * the layout resource and hand the root to bind. bind resolves each child by ID in a fixed order
 * and wraps the schlLayout view with LayoutStudyCourseHeadBinding.bind. It then constructs this
 * binding, or throws naming the first absent ID. getRoot returns the root given to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * A view binding for layout: {@code R.layout.activity_select_course_lecture}
 */
public final class ActivitySelectCourseLectureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds a nested binding, not a view. It is built from the view with ID schlLayout, so the field
   * name and the ID differ.
   */
  @NonNull
  public final LayoutStudyCourseHeadBinding courseHeadLayout;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectNum;

  /**
   * Only bind calls this, passing views whose lookups all succeeded and the already-built nested
   * binding.
   */
  private ActivitySelectCourseLectureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView recycleView,
      @NonNull LayoutStudyCourseHeadBinding schlLayout, @NonNull TextView tvCatalog,
      @NonNull TextView tvNext, @NonNull TextView tvSelectAll, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.recycleView = recycleView;
    this.courseHeadLayout = schlLayout;
    this.tvCatalog = tvCatalog;
    this.tvNext = tvNext;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A non-null parent only
    // contributes layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_select_course_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseLectureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.schlLayout;
      // Fetched as a plain View and handed to LayoutStudyCourseHeadBinding.bind; a null result
      // breaks out before that call.
      View schlLayout = ViewBindings.findChildViewById(rootView, id);
      if (schlLayout == null) {
        break missingId;
      }
      // The nested binding is created before tvCatalog and the later IDs are checked. It is
      // therefore built even when one of those later lookups fails and the whole bind throws.
      LayoutStudyCourseHeadBinding binding_schlLayout = LayoutStudyCourseHeadBinding.bind(schlLayout);

      id = R.id.tvCatalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSelectNum;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivitySelectCourseLectureBinding((LinearLayout) rootView, ivSelectAll,
          recycleView, binding_schlLayout, tvCatalog, tvNext, tvSelectAll, tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
