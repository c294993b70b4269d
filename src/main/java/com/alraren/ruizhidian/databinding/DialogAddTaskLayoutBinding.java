/*
 * Binds dialog_add_task_layout, whose LinearLayout root contains three AddTaskCourseItemLayout
 * views and a TextView. The inflate overloads produce the tree and both finish in bind. bind looks
 * up the four ids in the listed order and builds the instance only when all are present. A missing
 * id stops the method with a NullPointerException naming that id, so callers get either a fully
 * populated object or none.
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
import com.alraren.ruizhidian.view.AddTaskCourseItemLayout;

public final class DialogAddTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields share the AddTaskCourseItemLayout type; they differ only by the id each was found
   * under in bind.
   */
  @NonNull
  public final AddTaskCourseItemLayout airListenerCourseLayout;

  @NonNull
  public final AddTaskCourseItemLayout ebbinghausCourseLayout;

  @NonNull
  public final AddTaskCourseItemLayout requiredCourseLayout;

  @NonNull
  public final TextView tvClose;

  private DialogAddTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AddTaskCourseItemLayout airListenerCourseLayout,
      @NonNull AddTaskCourseItemLayout ebbinghausCourseLayout,
      @NonNull AddTaskCourseItemLayout requiredCourseLayout, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.airListenerCourseLayout = airListenerCourseLayout;
    this.ebbinghausCourseLayout = ebbinghausCourseLayout;
    this.requiredCourseLayout = requiredCourseLayout;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Use the three-argument form when a
    // container's layout params should apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater itself. Attaching manually afterwards
    // means bind runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_add_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTaskLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.airListenerCourseLayout;
      // findChildViewById returns the view typed to the variable, so a view with this id but of
      // another class fails with ClassCastException.
      AddTaskCourseItemLayout airListenerCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (airListenerCourseLayout == null) {
        break missingId;
      }

      id = R.id.ebbinghausCourseLayout;
      AddTaskCourseItemLayout ebbinghausCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (ebbinghausCourseLayout == null) {
        break missingId;
      }

      id = R.id.requiredCourseLayout;
      AddTaskCourseItemLayout requiredCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredCourseLayout == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogAddTaskLayoutBinding((LinearLayout) rootView, airListenerCourseLayout,
          ebbinghausCourseLayout, requiredCourseLayout, tvClose);
    }
    // Reached only after a break. For example, when tvClose is absent but the three layouts exist,
    // id holds R.id.tvClose and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
