/*
 * Binds the views of the learning-group dialog layout. inflate builds the view tree and passes the
 * root to bind, which looks up the panel, close button and member list by id and stops at the
 * first missing one. The root must itself be a ConstraintLayout, since bind casts it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * Holds the panel, close button and member list of the dialog_ai_math_learning_group layout; all are required.
 */
public final class DialogAiMathLearningGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMembers;

  private DialogAiMathLearningGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPanel, @NonNull ImageView ivClose, @NonNull RecyclerView rvMembers) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.ivClose = ivClose;
    this.rvMembers = rvMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMathLearningGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiMathLearningGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so layout parameters come from the parent while adding
    // is done by hand below; asking to attach with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_ai_math_learning_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMathLearningGroupBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the missing view's id,
    // and the code after the block reports it.
    missingId: {
      id = R.id.cl_panel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      return new DialogAiMathLearningGroupBinding((ConstraintLayout) rootView, clPanel, ivClose, rvMembers);
    }
    // Turns the id into its resource name for the exception message, so a missing rv_members is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
