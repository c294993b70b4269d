/*
 * Binds a small layout made of a play-mode icon and its text label, which is inflated directly
 * into a parent supplied by the caller. That parent, not a newly created view, becomes the
 * binding's root. inflate requires the parent, inflates into it and then binds over the whole
 * parent. bind throws on the first of the two views it cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutPlaybackModeSwitchingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final TextView tvPlayModeText;

  private LayoutPlaybackModeSwitchingBinding(@NonNull View rootView,
      @NonNull ImageView ivPlayMode, @NonNull TextView tvPlayModeText) {
    this.rootView = rootView;
    this.ivPlayMode = ivPlayMode;
    this.tvPlayModeText = tvPlayModeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant here, so every caller must own a container for these views.
   */
  @NonNull
  public static LayoutPlaybackModeSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before any inflation, because the views have nowhere else to
    // go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_playback_mode_switching, parent);
    // Binding against parent means getRoot returns the parent itself, and the lookups search all
    // of its children, not only the ones this call added.
    return bind(parent);
  }

  @NonNull
  public static LayoutPlaybackModeSwitchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is set before each lookup so the error below can name the view that was missing.
    missingId: {
      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_play_mode_text;
      TextView tvPlayModeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayModeText == null) {
        break missingId;
      }

      return new LayoutPlaybackModeSwitchingBinding(rootView, ivPlayMode, tvPlayModeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
