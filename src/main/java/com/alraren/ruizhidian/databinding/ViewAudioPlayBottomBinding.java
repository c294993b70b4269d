/*
 * Binds the view_audio_play_bottom layout: a FrameLayout root holding an AudioControlView, an
 * RCImageView icon, two ImageViews, a MagicLayout and two TextViews. The inflate overloads build
 * the tree and pass it to bind, which resolves each view by id and throws naming the first one it
 * cannot find. flContent is not looked up: it is the root itself, so flContent and getRoot return
 * the same FrameLayout.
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
import com.alraren.ruizhidian.view.AudioControlView;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ViewAudioPlayBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioControlView acvPlay;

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
  public final TextView tvPlayAudioTitle;

  @NonNull
  public final TextView tvPlayState;

  /**
   * Private; bind is the only caller and passes the same FrameLayout as both rootView and
   * flContent.
   */
  private ViewAudioPlayBottomBinding(@NonNull FrameLayout rootView,
      @NonNull AudioControlView acvPlay, @NonNull FrameLayout flContent,
      @NonNull RCImageView ivAudioIcon, @NonNull ImageView ivBlur, @NonNull ImageView ivClose,
      @NonNull MagicLayout mlClose, @NonNull TextView tvPlayAudioTitle,
      @NonNull TextView tvPlayState) {
    this.rootView = rootView;
    this.acvPlay = acvPlay;
    this.flContent = flContent;
    this.ivAudioIcon = ivAudioIcon;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.mlClose = mlClose;
    this.tvPlayAudioTitle = tvPlayAudioTitle;
    this.tvPlayState = tvPlayState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_audio_play_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // acv_play is checked first, so a layout missing it along with any later view reports
      // acv_play.
      id = R.id.acv_play;
      AudioControlView acvPlay = ViewBindings.findChildViewById(rootView, id);
      if (acvPlay == null) {
        break missingId;
      }

      // Taken by a cast, not an id lookup, because ViewBindings.findChildViewById searches only
      // the children of rootView and cannot return the root. A root that is not a FrameLayout
      // throws ClassCastException here, after acv_play was already found.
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

      // Both iv_close and ml_close are required. iv_close is checked first, so when both are
      // missing the message names iv_close.
      id = R.id.ml_close;
      MagicLayout mlClose = ViewBindings.findChildViewById(rootView, id);
      if (mlClose == null) {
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

      return new ViewAudioPlayBottomBinding((FrameLayout) rootView, acvPlay, flContent, ivAudioIcon,
          ivBlur, ivClose, mlClose, tvPlayAudioTitle, tvPlayState);
    }
    // The message is built from the resource name of the id left by the last assignment before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
