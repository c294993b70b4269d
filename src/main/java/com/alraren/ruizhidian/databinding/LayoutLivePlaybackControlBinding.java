/*
 * Exposes the nine child views of the layout_live_playback_control layout as typed, final fields:
 * three ImageViews, a LinearLayout, a SeekBar and four TextViews. inflate attaches the layout's
 * views into a supplied parent and binds against that parent, so the parent becomes the root
 * returned by getRoot. bind resolves the IDs in a fixed order. It builds the binding only when all
 * nine are found, and otherwise throws a NullPointerException naming the first absent ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * All fields are final and non-null and are set only by the private constructor, so a returned
 * binding always has all nine views.
 */
public final class LayoutLivePlaybackControlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeScreen;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Declared as SeekBar, so the view found under sb_progress is cast to SeekBar on assignment, and
   * a view of another class with that ID throws ClassCastException.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final TextView totalTime;

  /**
   * Private; bind passes the views in the same order it looked them up, after each has been
   * confirmed non-null.
   */
  private LayoutLivePlaybackControlBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeScreen, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llTitleLayout, @NonNull SeekBar sbProgress,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvProgressTime, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.back = ivBack;
    this.changeScreen = ivChangeScreen;
    this.play = ivPlay;
    this.titleLayout = llTitleLayout;
    this.progressBar = sbProgress;
    this.currentTime = tvCurrentTime;
    this.liveTitle = tvLiveTitle;
    this.progressTime = tvProgressTime;
    this.totalTime = tvTotalTime;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlaybackControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported below.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and reaching the
    // code that reports the ID.
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_change_screen;
      ImageView changeScreen = ViewBindings.findChildViewById(rootView, id);
      if (changeScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so a missing view later in the sequence is not reported
      // until every earlier one exists.
      id = R.id.tv_current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new LayoutLivePlaybackControlBinding(rootView, back, changeScreen, play, titleLayout,
          progressBar, currentTime, liveTitle, progressTime, totalTime);
    }
    // Each step sets id before searching, so id names the failing lookup; if tv_current_time is
    // absent, the first five lookups succeed, the block exits with id equal to
    // R.id.tv_current_time, and that name appears in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLivePlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the inflate below attaches into it and bind then
    // searches it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate attaches the layout's views to parent; the return value
    // is not used, since bind locates the children under parent.
    inflater.inflate(R.layout.layout_live_playback_control, parent);
    return bind(parent);
  }
}
