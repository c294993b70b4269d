/*
 * Exposes the three child views of the layout_live_media_play layout, each an app-defined layout
 * class, as typed, final fields. inflate attaches the layout into a supplied parent and binds
 * against that parent, which then serves as the root. bind finds each required ID in turn and
 * throws a NullPointerException naming the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LiveCountDownLayout;
import com.alraren.ruizhidian.live.view.LiveTryTimeLayout;
import com.alraren.ruizhidian.live.view.LiveVideoLayout;

import java.util.Objects;

public final class LayoutLiveMediaPlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveCountDownLayout countDownLayout;

  @NonNull
  public final LiveTryTimeLayout tryTimeLayout;

  @NonNull
  public final LiveVideoLayout videoLayout;

  /**
   * Private; bind supplies all three views only after each has been found.
   */
  private LayoutLiveMediaPlayBinding(@NonNull View rootView,
      @NonNull LiveCountDownLayout liveCountDownLayout,
      @NonNull LiveTryTimeLayout liveTryTimeLayout, @NonNull LiveVideoLayout liveVideoLayout) {
    this.rootView = rootView;
    this.countDownLayout = liveCountDownLayout;
    this.tryTimeLayout = liveTryTimeLayout;
    this.videoLayout = liveVideoLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMediaPlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported below.
    int id;
    // A break skips the return below and reaches the report of the missing ID.
    missingId: {
      id = R.id.live_count_down_layout;
      LiveCountDownLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.live_try_time_layout;
      LiveTryTimeLayout tryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryTimeLayout == null) {
        break missingId;
      }

      // The view under live_video_layout is cast to LiveVideoLayout here, so a view of another
      // class with that ID throws ClassCastException instead of being reported as missing.
      id = R.id.live_video_layout;
      LiveVideoLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new LayoutLiveMediaPlayBinding(rootView, countDownLayout, tryTimeLayout, videoLayout);
    }
    // id holds the last ID tried; if only live_try_time_layout is absent, the first lookup
    // succeeds and the message names live_try_time_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflate below attaches into parent and bind searches it, so a null parent is rejected
    // first.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes the layout's views part of parent, which bind then searches.
    inflater.inflate(R.layout.layout_live_media_play, parent);
    return bind(parent);
  }
}
