/*
 * Binds the adapter_question_item2 layout, whose ConstraintLayout root holds a single
 * AnswerPictureView with ID answer_pic. inflate creates the tree and bind resolves that one child.
 * The binding therefore either has both the root and answerPic or is not created at all.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AnswerPictureView;

public final class AdapterQuestionItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnswerPictureView answerPic;

  private AdapterQuestionItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerPictureView answerPic) {
    this.rootView = rootView;
    this.answerPic = answerPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater fit the root to the parent's
    // layout type; addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_question_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_pic;
      AnswerPictureView answerPic = ViewBindings.findChildViewById(rootView, id);
      if (answerPic == null) {
        break missingId;
      }

      return new AdapterQuestionItem2Binding((ConstraintLayout) rootView, answerPic);
    }
    // getResourceName turns the numeric ID into its readable name for the message; this point is
    // reached only when answer_pic was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
