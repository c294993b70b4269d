/*
 * Binds the views of the dialog layout. inflate builds the view tree and passes the root to bind,
 * which looks up the panel, cancel and enter views by id and stops at the first missing one. The
 * root must itself be a ConstraintLayout, since bind casts it.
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

/**
 * Holds the panel and its two buttons of the dialog_ai_math_jump_stage_confirm layout; all are required.
 */
public final class DialogAiMathJumpStageConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnter;

  private DialogAiMathJumpStageConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPanel, @NonNull TextView tvCancel, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.tvCancel = tvCancel;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMathJumpStageConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiMathJumpStageConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so layout parameters come from the parent while adding
    // is done by hand below; asking to attach with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_ai_math_jump_stage_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMathJumpStageConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // and the code after the block reports it.
    missingId: {
      id = R.id.cl_panel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      return new DialogAiMathJumpStageConfirmBinding((ConstraintLayout) rootView, clPanel, tvCancel, tvEnter);
    }
    // Turns the id into its resource name for the exception message, so a missing tv_enter is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
