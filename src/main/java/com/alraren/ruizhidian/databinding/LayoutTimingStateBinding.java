/*
 * Binds layout_timing_state, a FrameLayout root, to an icon ImageView, a LinearLayout and two
 * TextViews. Both inflate overloads finish in bind, which looks up the four children by id in
 * order and throws on the first one absent, naming its resource. Callers therefore get either
 * every view or an exception.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutTimingStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTimingIcon;

  @NonNull
  public final LinearLayout llAudioCountDown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTime;

  private LayoutTimingStateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTimingIcon, @NonNull LinearLayout llAudioCountDown,
      @NonNull TextView tvCountDown, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTimingIcon = ivTimingIcon;
    this.llAudioCountDown = llAudioCountDown;
    this.tvCountDown = tvCountDown;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView below attaches it only when asked, and bind
    // runs on the inflated root either way.
    View root = inflater.inflate(R.layout.layout_timing_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimingStateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_timing_icon;
      ImageView ivTimingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimingIcon == null) {
        break missingId;
      }

      // The lookup is not limited to direct children, so this view may sit at any depth below the
      // root.
      id = R.id.ll_audio_count_down;
      LinearLayout llAudioCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens last, after all four lookups. Another root
      // type throws ClassCastException here rather than the missing-view exception.
      return new LayoutTimingStateBinding((FrameLayout) rootView, ivTimingIcon, llAudioCountDown,
          tvCountDown, tvTime);
    }
    // Example: a tree lacking tv_time passes three checks, breaks with id = R.id.tv_time and
    // throws with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
