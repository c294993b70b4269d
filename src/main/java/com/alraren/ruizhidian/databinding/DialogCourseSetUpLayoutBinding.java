/*
 * Binds the dialog_course_set_up_layout tree, a LinearLayout root with two switch images, labels
 * for the leave and delete-task options, and cancel and OK texts. inflate builds the tree and
 * hands the root to bind. bind resolves the six children in order and constructs the binding only
 * when all are found; otherwise it throws with the first missing name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogCourseSetUpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView rather than a checkable widget, so callers set its on or off look themselves; the
   * binding holds only the reference.
   */
  @NonNull
  public final ImageView ivDeleteTaskSwitch;

  @NonNull
  public final ImageView ivLeaveSwitch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteTask;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvOk;

  private DialogCourseSetUpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteTaskSwitch, @NonNull ImageView ivLeaveSwitch,
      @NonNull TextView tvCancel, @NonNull TextView tvDeleteTask, @NonNull TextView tvLeave,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivDeleteTaskSwitch = ivDeleteTaskSwitch;
    this.ivLeaveSwitch = ivLeaveSwitch;
    this.tvCancel = tvCancel;
    this.tvDeleteTask = tvDeleteTask;
    this.tvLeave = tvLeave;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root for bind, while the parent
    // still supplies layout params. Passing true without a parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_course_set_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseSetUpLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id holding that lookup's id. For example, if the two
    // switches and tvCancel are found but tvDeleteTask is not, the message names tvDeleteTask and
    // tvLeave and tvOk are never searched.
    missingId: {
      // These camelCase ids, such as tvCancel, are separate resources from snake_case ids like
      // tv_cancel, so this layout must declare exactly these names.
      id = R.id.ivDeleteTaskSwitch;
      ImageView ivDeleteTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTaskSwitch == null) {
        break missingId;
      }

      id = R.id.ivLeaveSwitch;
      ImageView ivLeaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveSwitch == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDeleteTask;
      TextView tvDeleteTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTask == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-id exception.
      return new DialogCourseSetUpLayoutBinding((LinearLayout) rootView, ivDeleteTaskSwitch,
          ivLeaveSwitch, tvCancel, tvDeleteTask, tvLeave, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
