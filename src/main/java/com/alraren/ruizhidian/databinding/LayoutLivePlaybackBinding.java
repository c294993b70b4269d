/*
 * Wraps the layout_live_playback layout, whose root is used as a LiveMediaPlaybackLayout, so the
 * binding holds only that root and performs no child lookups. Unlike the other bindings, inflate
 * creates a separate root view. It attaches that view to a parent only when asked.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LiveMediaPlaybackLayout;

public final class LayoutLivePlaybackBinding implements ViewBinding {
  @NonNull
  private final LiveMediaPlaybackLayout rootView;

  private LayoutLivePlaybackBinding(@NonNull LiveMediaPlaybackLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveMediaPlaybackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, when given, only supplies layout params; the returned
    // view is the layout's own root, and attaching is done explicitly next.
    View root = inflater.inflate(R.layout.layout_live_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlaybackBinding bind(@NonNull View rootView) {
    // Throws with the parameter name when given null, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a LiveMediaPlaybackLayout.
    return new LayoutLivePlaybackBinding((LiveMediaPlaybackLayout) rootView);
  }
}
