/*
 * Binds the merge_seek_bar layout, a LinearLayout root over a CustomTextSliderSeekBar, a
 * RelativeLayout container, a tip LinearLayout, a TextView and two plain views. inflate creates
 * the tree detached, attaches it to the parent only when asked, and passes it to bind. bind looks
 * up the six children in order and throws with the name of the first one it cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CustomTextSliderSeekBar;

public final class MergeSeekBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom seek bar, so the lookup result is cast to it on assignment, and a
   * different view class under indicator_seek_bar fails with ClassCastException.
   */
  @NonNull
  public final CustomTextSliderSeekBar indicatorSeekBar;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final LinearLayout tipContainer;

  @NonNull
  public final TextView tipTimeView;

  private MergeSeekBarBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextSliderSeekBar indicatorSeekBar, @NonNull View leftView,
      @NonNull View rightView, @NonNull RelativeLayout seekBarContainer,
      @NonNull LinearLayout tipContainer, @NonNull TextView tipTimeView) {
    this.rootView = rootView;
    this.indicatorSeekBar = indicatorSeekBar;
    this.leftView = leftView;
    this.rightView = rightView;
    this.seekBarContainer = seekBarContainer;
    this.tipContainer = tipContainer;
    this.tipTimeView = tipTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent, so the root's own layout params are not generated from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the inflated root rather than the parent. Attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.merge_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeSeekBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order is indicator_seek_bar, left_view, right_view, seek_bar_container,
    // tip_container, tip_time_view. If only tip_time_view is missing, five lookups succeed and the
    // exception names tip_time_view.
    missingId: {
      id = R.id.indicator_seek_bar;
      CustomTextSliderSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.seek_bar_container;
      RelativeLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.tip_container;
      LinearLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tip_time_view;
      TextView tipTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tipTimeView == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null, which is what lets each field be marked
      // NonNull.
      return new MergeSeekBarBinding((LinearLayout) rootView, indicatorSeekBar, leftView, rightView,
          seekBarContainer, tipContainer, tipTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
