/*
 * Binds the item_course_category_task layout. inflate creates the view tree, and bind finds three
 * TextViews by id under a ConstraintLayout root and exposes them as activity, categoryName and
 * state. The constructor is private, so instances come only from bind, which rejects a layout that
 * lacks any of the three views.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCourseCategoryTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView state;

  /**
   * Parameter names follow the layout ids while the fields drop the tv prefix. bind calls this
   * positionally, so the parameter order must match that call.
   */
  private ItemCourseCategoryTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvActivity, @NonNull TextView tvCategoryName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.activity = tvActivity;
    this.categoryName = tvCategoryName;
    this.state = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCategoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCategoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens below, so the value passed to
    // bind is the inflated layout root.
    View root = inflater.inflate(R.layout.item_course_category_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCategoryTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tvActivity is found and tvCategoryName is missing, id is R.id.tvCategoryName at the
      // break, so the message names it and tvState is never searched.
      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all three views were found.
      return new ItemCourseCategoryTaskBinding((ConstraintLayout) rootView, tvActivity,
          tvCategoryName, tvState);
    }
    // Resolves the numeric id to its full resource name, so the failure names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
