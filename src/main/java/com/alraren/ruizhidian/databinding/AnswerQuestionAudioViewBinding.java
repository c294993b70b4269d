/*
 * Gives typed access to answer_question_audio_view, a ConstraintLayout holding a file name text,
 * current time and time texts, a play/pause image and an AppCompatSeekBar. Both inflate overloads
 * inflate the layout detached and pass the root to bind, which checks the five children in a set
 * order and throws for the first it cannot find. The binding only stores the views; progress, text
 * and the play state are left to whoever holds it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AnswerQuestionAudioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView pausePlayImageView;

  /**
   * Stored as AppCompatSeekBar, so the view with id seekBar must be that class or a subclass;
   * otherwise the generic lookup result fails with ClassCastException when assigned.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView time;

  private AnswerQuestionAudioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTime, @NonNull TextView fileName,
      @NonNull ImageView pausePlayImageView, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.currentTime = currentTime;
    this.fileName = fileName;
    this.pausePlayImageView = pausePlayImageView;
    this.seekBar = seekBar;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerQuestionAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerQuestionAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value; a true flag
    // is honoured below with addView.
    View root = inflater.inflate(R.layout.answer_question_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerQuestionAudioViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // With fileName absent but currentTime present, the block breaks at the second lookup and the
    // message names fileName.
    missingId: {
      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.pause_play_imageView;
      ImageView pausePlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayImageView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All five views are non-null here; the root must be a ConstraintLayout or the cast throws.
      return new AnswerQuestionAudioViewBinding((ConstraintLayout) rootView, currentTime, fileName,
          pausePlayImageView, seekBar, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
