/*
 * Binds the course_title_count_view layout: its ConstraintLayout root, exposed both by getRoot and
 * as courseTitleContainer, and four child views. inflate inflates the layout detached and binds
 * it, optionally adding it to a parent afterwards. bind resolves the children by id and throws on
 * the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class CourseTitleCountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout courseTitleContainer;

  @NonNull
  public final LinearLayout expendContainer;

  @NonNull
  public final TextView expendView;

  @NonNull
  public final TextView moudelCountView;

  @NonNull
  public final TextView moudelTitleView;

  private CourseTitleCountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseTitleContainer, @NonNull LinearLayout expendContainer,
      @NonNull TextView expendView, @NonNull TextView moudelCountView,
      @NonNull TextView moudelTitleView) {
    this.rootView = rootView;
    this.courseTitleContainer = courseTitleContainer;
    this.expendContainer = expendContainer;
    this.expendView = expendView;
    this.moudelCountView = moudelCountView;
    this.moudelTitleView = moudelTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTitleCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTitleCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_title_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTitleCountViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      // courseTitleContainer is the root itself, so it is cast rather than searched for among the
      // children and can never be reported missing. The cast runs first, so a non-ConstraintLayout
      // root throws ClassCastException before any lookup.
      ConstraintLayout courseTitleContainer = (ConstraintLayout) rootView;

      // From here each id is recorded before its lookup, so a break leaves it naming the view not
      // found.
      id = R.id.expend_container;
      LinearLayout expendContainer = ViewBindings.findChildViewById(rootView, id);
      if (expendContainer == null) {
        break missingId;
      }

      id = R.id.expend_view;
      TextView expendView = ViewBindings.findChildViewById(rootView, id);
      if (expendView == null) {
        break missingId;
      }

      id = R.id.moudel_count_view;
      TextView moudelCountView = ViewBindings.findChildViewById(rootView, id);
      if (moudelCountView == null) {
        break missingId;
      }

      id = R.id.moudel_title_view;
      TextView moudelTitleView = ViewBindings.findChildViewById(rootView, id);
      if (moudelTitleView == null) {
        break missingId;
      }

      return new CourseTitleCountViewBinding((ConstraintLayout) rootView, courseTitleContainer,
          expendContainer, expendView, moudelCountView, moudelTitleView);
    }
    // Example: if moudel_count_view is absent, expend_container and expend_view resolve first, the
    // break leaves id at R.id.moudel_count_view, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
