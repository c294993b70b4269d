/*
 * Wraps the dialog_study_center_function_layout view tree and exposes its single required TextView
 * as previousCourse. Either inflate overload creates the tree and passes it to bind. bind looks up
 * tv_previous_course below the root and either returns the holder or throws naming the absent id.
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

public final class DialogStudyCenterFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView previousCourse;

  private DialogStudyCenterFunctionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView previousCourse) {
    this.rootView = rootView;
    this.previousCourse = previousCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyCenterFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyCenterFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params. addView runs
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_study_center_function_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyCenterFunctionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_previous_course;
      TextView previousCourse = ViewBindings.findChildViewById(rootView, id);
      if (previousCourse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException rather than
      // the missing-view error.
      return new DialogStudyCenterFunctionLayoutBinding((LinearLayout) rootView, previousCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
