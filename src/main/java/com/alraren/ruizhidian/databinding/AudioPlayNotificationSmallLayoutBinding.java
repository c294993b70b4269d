/*
 * Inflates the audio_play_notification_small_layout resource and binds its LinearLayout root and
 * the same six child ids as the full-size notification binding. The caller gets final, non-null
 * fields for the icon, close, previous, play, next and title views. Each inflate path hands the
 * new root to bind. bind searches the children in a fixed order and either builds the object or
 * throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AudioPlayNotificationSmallLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final TextView tvAudioTitle;

  private AudioPlayNotificationSmallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioIcon, @NonNull ImageView ivClose, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPre, @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.ivAudioIcon = ivAudioIcon;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayNotificationSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayNotificationSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the
    // value returned is the inflated root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.audio_play_notification_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayNotificationSmallLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in the order icon, close, next, play, previous, title, and each stores its id
    // first. If tv_audio_title alone is missing, five views are found and then the break reports
    // tv_audio_title.
    missingId: {
      id = R.id.iv_audio_icon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException.
      return new AudioPlayNotificationSmallLayoutBinding((LinearLayout) rootView, ivAudioIcon,
          ivClose, ivNext, ivPlay, ivPre, tvAudioTitle);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
