/*
 * Binds the subject-play layout. bind finds the custom player layout and the dialog background
 * view beneath a FrameLayout root and passes both to the private constructor. The player is
 * exposed as playerView and the background as dialogBgView. If either is absent, bind throws,
 * naming its id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.VideoSubjectPlayLayout;

public final class ActivityVideoSubjectPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final VideoSubjectPlayLayout playerView;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View dialogBgView;

  private ActivityVideoSubjectPlayBinding(@NonNull FrameLayout rootView,
      @NonNull VideoSubjectPlayLayout videoPlayerView, @NonNull View viewDialogBg) {
    this.root = rootView;
    this.playerView = videoPlayerView;
    this.dialogBgView = viewDialogBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoSubjectPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSubjectPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_subject_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSubjectPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The player is looked up first, so if both views are missing the message names
    // video_player_view.
    missingId: {
      id = R.id.video_player_view;
      VideoSubjectPlayLayout videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.view_dialog_bg;
      View viewDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityVideoSubjectPlayBinding((FrameLayout) rootView, videoPlayerView,
          viewDialogBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
