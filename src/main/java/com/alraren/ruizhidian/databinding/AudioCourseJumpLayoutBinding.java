/*
 * Binds audio_course_jump_layout, a FrameLayout root holding an RCImageView icon, a blur image, a
 * close image, a MagicLayout and texts for the open-course label, the audio title and the play
 * state. inflate builds the tree and bind resolves the children by id, throwing for the first one
 * absent. Unlike the other fields, flContent is not looked up: bind takes it from the root view
 * itself, so flContent and getRoot() refer to the same FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class AudioCourseJumpLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RCImageView ivAudioIcon;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MagicLayout mlClose;

  @NonNull
  public final TextView tvOpenCourse;

  @NonNull
  public final TextView tvPlayAudioTitle;

  @NonNull
  public final TextView tvPlayState;

  private AudioCourseJumpLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RCImageView ivAudioIcon, @NonNull ImageView ivBlur,
      @NonNull ImageView ivClose, @NonNull MagicLayout mlClose, @NonNull TextView tvOpenCourse,
      @NonNull TextView tvPlayAudioTitle, @NonNull TextView tvPlayState) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAudioIcon = ivAudioIcon;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.mlClose = mlClose;
    this.tvOpenCourse = tvOpenCourse;
    this.tvPlayAudioTitle = tvPlayAudioTitle;
    this.tvPlayState = tvPlayState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioCourseJumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioCourseJumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so root is the FrameLayout itself, which bind relies on
    // when it treats root as flContent; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.audio_course_jump_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioCourseJumpLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child is present; id is still unassigned here but is set
      // before every break below.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_audio_icon;
      RCImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ml_close is checked after iv_close, so if both are absent the message names iv_close.
      id = R.id.ml_close;
      MagicLayout mlClose = ViewBindings.findChildViewById(rootView, id);
      if (mlClose == null) {
        break missingId;
      }

      id = R.id.tv_open_course;
      TextView tvOpenCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCourse == null) {
        break missingId;
      }

      id = R.id.tv_play_audio_title;
      TextView tvPlayAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and flContent receive the
      // same reference.
      return new AudioCourseJumpLayoutBinding((FrameLayout) rootView, flContent, ivAudioIcon,
          ivBlur, ivClose, mlClose, tvOpenCourse, tvPlayAudioTitle, tvPlayState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
