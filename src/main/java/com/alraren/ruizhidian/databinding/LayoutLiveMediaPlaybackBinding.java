/*
 * Exposes the single child view of the layout_live_media_playback layout, a
 * LivePlaybackVideoLayout, as a typed field. inflate attaches the layout to a parent and binds
 * against that parent. bind throws a NullPointerException naming the ID if the view is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LivePlaybackVideoLayout;

import java.util.Objects;

public final class LayoutLiveMediaPlaybackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LivePlaybackVideoLayout videoLayout;

  /**
   * Private; the only caller is bind, after the lookup has succeeded.
   */
  private LayoutLiveMediaPlaybackBinding(@NonNull View rootView,
      @NonNull LivePlaybackVideoLayout liveVideoLayout) {
    this.rootView = rootView;
    this.videoLayout = liveVideoLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMediaPlaybackBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, its ID is reported below.
    int id;
    missingId: {
      // This ID is cast to LivePlaybackVideoLayout here, so the view found must be of that class.
      id = R.id.live_video_layout;
      LivePlaybackVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new LayoutLiveMediaPlaybackBinding(rootView, videoLayout);
    }
    // Only one lookup exists, so reaching this point always reports live_video_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveMediaPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches into parent, and bind finds the child by searching parent.
    inflater.inflate(R.layout.layout_live_media_playback, parent);
    return bind(parent);
  }
}
