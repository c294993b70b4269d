/*
 * Binds the adapter_question_item3 layout, where audioLayout is the ConstraintLayout root itself
 * and an AnswerQuestionAudioView sits inside it. bind therefore takes audioLayout straight from
 * the root and looks up only audio_view. As a result, audioLayout and getRoot return the same
 * object.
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
import com.alraren.ruizhidian.view.AnswerQuestionAudioView;

public final class AdapterQuestionItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final ConstraintLayout audioLayout;

  @NonNull
  public final AnswerQuestionAudioView audioView;

  private AdapterQuestionItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull AnswerQuestionAudioView audioView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.audioView = audioView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_question_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionItem3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without a lookup, because the root is the audioLayout view; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any missing-view check.
      ConstraintLayout audioLayout = (ConstraintLayout) rootView;

      id = R.id.audio_view;
      AnswerQuestionAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      return new AdapterQuestionItem3Binding((ConstraintLayout) rootView, audioLayout, audioView);
    }
    // Only audio_view can be missing, so id here always holds its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
