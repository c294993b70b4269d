/*
 * Holds typed references to the views of the live_time_stard_end layout under a ConstraintLayout
 * root. inflate creates the tree detached, attaches it only on request, and calls bind. bind looks
 * up eight children in a fixed order and throws naming the first that is absent. The root is
 * stored twice: as the private root behind getRoot and as the public lookCallBackTime field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LiveTimeStardEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentLiveTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView jzTime;

  @NonNull
  public final TextView lookBackName;

  @NonNull
  public final TextView lookBackTime;

  /**
   * Refers to the same object as rootView; bind fills it from the root instead of from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout lookCallBackTime;

  @NonNull
  public final View ovalEnd;

  @NonNull
  public final View ovalStart;

  @NonNull
  public final TextView startTime;

  private LiveTimeStardEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentLiveTime, @NonNull TextView endTime, @NonNull TextView jzTime,
      @NonNull TextView lookBackName, @NonNull TextView lookBackTime,
      @NonNull ConstraintLayout lookCallBackTime, @NonNull View ovalEnd,
      @NonNull View ovalStart, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.contentLiveTime = contentLiveTime;
    this.endTime = endTime;
    this.jzTime = jzTime;
    this.lookBackName = lookBackName;
    this.lookBackTime = lookBackTime;
    this.lookCallBackTime = lookCallBackTime;
    this.ovalEnd = ovalEnd;
    this.ovalStart = ovalStart;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTimeStardEndBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflated root gets no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTimeStardEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; the add happens below and would
    // fail on a null parent if attachToParent were true.
    View root = inflater.inflate(R.layout.live_time_stard_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTimeStardEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result from any lookup leaves the block with id naming that view. For example, a
    // missing jzTime after content_live_time and end_time were found makes the message carry the
    // name of R.id.jzTime.
    missingId: {
      id = R.id.content_live_time;
      TextView contentLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (contentLiveTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.jzTime;
      TextView jzTime = ViewBindings.findChildViewById(rootView, id);
      if (jzTime == null) {
        break missingId;
      }

      id = R.id.lookBackName;
      TextView lookBackName = ViewBindings.findChildViewById(rootView, id);
      if (lookBackName == null) {
        break missingId;
      }

      id = R.id.lookBackTime;
      TextView lookBackTime = ViewBindings.findChildViewById(rootView, id);
      if (lookBackTime == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches rootView itself, so this
      // field is taken from the root by cast. A root that is not a ConstraintLayout throws
      // ClassCastException here, before oval_end is checked.
      ConstraintLayout lookCallBackTime = (ConstraintLayout) rootView;

      id = R.id.oval_end;
      View ovalEnd = ViewBindings.findChildViewById(rootView, id);
      if (ovalEnd == null) {
        break missingId;
      }

      id = R.id.oval_start;
      View ovalStart = ViewBindings.findChildViewById(rootView, id);
      if (ovalStart == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      return new LiveTimeStardEndBinding((ConstraintLayout) rootView, contentLiveTime, endTime,
          jzTime, lookBackName, lookBackTime, lookCallBackTime, ovalEnd, ovalStart, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
