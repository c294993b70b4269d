/*
 * Binds layout_teacher_preapare, a ConstraintLayout root, to its child views. The inflate
 * overloads create the layout and pass its root to bind, which also serves existing trees. The
 * root doubles as clLeftSide, so only four children are looked up by id, in a fixed order. The
 * first missing one aborts with an exception naming it.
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
import com.alraren.ruizhidian.view.font.FontWeightTextView;

public final class LayoutTeacherPreapareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView, because bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout clLeftSide;

  @NonNull
  public final FrameLayout flSpeechBubble;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvSpeechText;

  @NonNull
  public final FontWeightTextView tvTeacherName;

  private LayoutTeacherPreapareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftSide, @NonNull FrameLayout flSpeechBubble,
      @NonNull ImageView ivTeacher, @NonNull TextView tvSpeechText,
      @NonNull FontWeightTextView tvTeacherName) {
    this.rootView = rootView;
    this.clLeftSide = clLeftSide;
    this.flSpeechBubble = flSpeechBubble;
    this.ivTeacher = ivTeacher;
    this.tvSpeechText = tvSpeechText;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherPreapareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherPreapareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_teacher_preapare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherPreapareBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The root is this field itself, so there is no lookup for it. A root of another type throws
      // ClassCastException before any child is searched.
      ConstraintLayout clLeftSide = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves the failing id ready for the message.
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

      id = R.id.tv_speech_text;
      TextView tvSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      FontWeightTextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new LayoutTeacherPreapareBinding((ConstraintLayout) rootView, clLeftSide,
          flSpeechBubble, ivTeacher, tvSpeechText, tvTeacherName);
    }
    // For example, with fl_speech_bubble present but iv_teacher absent, the message names
    // iv_teacher and the two text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
