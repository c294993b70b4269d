/*
 * Binds answer_question_activity, a ConstraintLayout screen whose children include the answerRv
 * list, current and total topic texts, previous, next and submit texts, a bottomLayout and two
 * LinearLayout entries named imageText and soundRecording. inflate produces the tree and passes
 * its root to bind, which looks up all nine children in a fixed order and constructs the binding
 * only when each is present. If any lookup fails, bind stops at that child and throws with its
 * resource name, so callers never receive a partly filled binding. The binding holds references
 * only and sets no listeners, adapters or text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AnswerQuestionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is handed over without an adapter or layout manager; binding does not
   * configure it.
   */
  @NonNull
  public final RecyclerView answerRv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView currentTopic;

  @NonNull
  public final LinearLayout imageText;

  @NonNull
  public final TextView lastQuestion;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final LinearLayout soundRecording;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView totalTopic;

  private AnswerQuestionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerRv, @NonNull LinearLayout bottomLayout,
      @NonNull TextView currentTopic, @NonNull LinearLayout imageText,
      @NonNull TextView lastQuestion, @NonNull TextView nextQuestion,
      @NonNull LinearLayout soundRecording, @NonNull TextView submit,
      @NonNull TextView totalTopic) {
    this.rootView = rootView;
    this.answerRv = answerRv;
    this.bottomLayout = bottomLayout;
    this.currentTopic = currentTopic;
    this.imageText = imageText;
    this.lastQuestion = lastQuestion;
    this.nextQuestion = nextQuestion;
    this.soundRecording = soundRecording;
    this.submit = submit;
    this.totalTopic = totalTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is available at inflation time; the root keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later keeps the returned view the layout root, which bind needs
    // for its cast and lookups.
    View root = inflater.inflate(R.layout.answer_question_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerQuestionActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Nine lookups run in declaration order and the first null one ends the block, so with
    // last_question and submit both absent only last_question is reported.
    missingId: {
      id = R.id.answer_rv;
      RecyclerView answerRv = ViewBindings.findChildViewById(rootView, id);
      if (answerRv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.current_topic;
      TextView currentTopic = ViewBindings.findChildViewById(rootView, id);
      if (currentTopic == null) {
        break missingId;
      }

      id = R.id.imageText;
      LinearLayout imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.last_question;
      TextView lastQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lastQuestion == null) {
        break missingId;
      }

      id = R.id.next_question;
      TextView nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.soundRecording;
      LinearLayout soundRecording = ViewBindings.findChildViewById(rootView, id);
      if (soundRecording == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.total_topic;
      TextView totalTopic = ViewBindings.findChildViewById(rootView, id);
      if (totalTopic == null) {
        break missingId;
      }

      // Each argument is non-null here because any null lookup broke out above; the
      // ConstraintLayout cast throws ClassCastException for a root of another type.
      return new AnswerQuestionActivityBinding((ConstraintLayout) rootView, answerRv, bottomLayout,
          currentTopic, imageText, lastQuestion, nextQuestion, soundRecording, submit, totalTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
