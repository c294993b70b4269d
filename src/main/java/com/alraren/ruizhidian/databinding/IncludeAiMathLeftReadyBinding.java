/*
 * Binds a layout whose top-level view is a ConstraintLayout; the root and the clLeftSide field are
 * the same object. The inflate overloads create the layout without attaching it, add it to the
 * parent only on request, and pass the new root to bind. bind finds four child views by id and
 * throws, naming the first one that is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class IncludeAiMathLeftReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same instance as rootView, taken by casting the root in bind rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout clLeftSide;

  @NonNull
  public final FrameLayout flSpeechBubble;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTeacherName;

  @NonNull
  public final TextView tvSpeechText;

  private IncludeAiMathLeftReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftSide, @NonNull FrameLayout flSpeechBubble,
      @NonNull ImageView ivTeacher, @NonNull ImageView ivTeacherName,
      @NonNull TextView tvSpeechText) {
    this.rootView = rootView;
    this.clLeftSide = clLeftSide;
    this.flSpeechBubble = flSpeechBubble;
    this.ivTeacher = ivTeacher;
    this.ivTeacherName = ivTeacherName;
    this.tvSpeechText = tvSpeechText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiMathLeftReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiMathLeftReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attachToRoot is always false here, so
    // adding happens explicitly below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.include_ai_math_left_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiMathLeftReadyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the given root is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout clLeftSide = (ConstraintLayout) rootView;

      id = R.id.fl_speech_bubble;
      FrameLayout flSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (flSpeechBubble == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.iv_teacher_name;
      ImageView ivTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_speech_text;
      TextView tvSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechText == null) {
        break missingId;
      }

      return new IncludeAiMathLeftReadyBinding((ConstraintLayout) rootView, clLeftSide,
          flSpeechBubble, ivTeacher, ivTeacherName, tvSpeechText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
