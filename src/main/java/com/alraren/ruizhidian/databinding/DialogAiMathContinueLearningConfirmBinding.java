/*
 * Binds dialog_ai_math_continue_learning_confirm, whose ConstraintLayout root holds a nested
 * ConstraintLayout, an ImageView, a LinearLayout and three TextViews. Both inflate overloads
 * create the tree from that layout and return bind(root). bind resolves the six ids one after
 * another. Any absent id ends the search at once and raises a NullPointerException carrying its
 * resource name, while a full match yields an instance wrapping the root and all six views. Each
 * bind call builds a new object over the given tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogAiMathContinueLearningConfirmBinding implements ViewBinding {
  /**
   * Shares its type with clPanel but is a different view: clPanel is a descendant found by id,
   * while rootView is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final TextView tvContinueLearning;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSelectStage;

  private DialogAiMathContinueLearningConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull ImageView ivTeacher,
      @NonNull LinearLayout llButtonContainer, @NonNull TextView tvContinueLearning,
      @NonNull TextView tvMessage, @NonNull TextView tvSelectStage) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.ivTeacher = ivTeacher;
    this.llButtonContainer = llButtonContainer;
    this.tvContinueLearning = tvContinueLearning;
    this.tvMessage = tvMessage;
    this.tvSelectStage = tvSelectStage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiMathContinueLearningConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiMathContinueLearningConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding the root, gives it parent-derived
    // layout params when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_ai_math_continue_learning_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiMathContinueLearningConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.cl_panel;
      // The search covers only views below the root, so a root that itself carries cl_panel would
      // not satisfy this lookup.
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.tv_continue_learning;
      TextView tvContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLearning == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_stage;
      TextView tvSelectStage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStage == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; arguments follow the constructor's parameter
      // order.
      return new DialogAiMathContinueLearningConfirmBinding((ConstraintLayout) rootView, clPanel,
          ivTeacher, llButtonContainer, tvContinueLearning, tvMessage, tvSelectStage);
    }
    // id names the first failing lookup in the order above. For example, it is R.id.tv_message if
    // the panel, image, container and continue text were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
