/*
 * Holds typed references to the seek bar and the two text views of layout_video_progress, whose
 * root is a VideoProgressLayout. inflate builds the tree and passes its root to bind. bind looks
 * up the three children in a fixed order and either returns the binding or throws, naming the
 * first id it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.VideoProgressLayout;

public final class LayoutVideoProgressBinding implements ViewBinding {
  @NonNull
  private final VideoProgressLayout rootView;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  private LayoutVideoProgressBinding(@NonNull VideoProgressLayout rootView,
      @NonNull SeekBar sbProgress, @NonNull TextView tvDuration, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.sbProgress = sbProgress;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public VideoProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root layout params; attaching happens separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoProgressBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, which is the missing one whenever a break leaves the
    // labeled block.
    int id;
    missingId:
    {
      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type
      // surfaces as ClassCastException once the id checks have passed.
      return new LayoutVideoProgressBinding((VideoProgressLayout) rootView, sbProgress, tvDuration,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
