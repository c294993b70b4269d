/*
 * Gives typed access to the twelve child views of the dialog_audio_record_layout layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks each child up by id
 * and hands them, with the root, to the private constructor. bind either returns a binding whose
 * fields are all non-null or throws, so callers can use every field without null checks. The
 * binding holds only these final references and the root that getRoot returns.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AudioControlView;
import com.alraren.ruizhidian.view.RoundWaveImageView;
import com.google.android.material.button.MaterialButton;

public final class DialogAudioRecordLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioControlView acvPlay;

  @NonNull
  public final Chronometer cProgress;

  @NonNull
  public final ImageView ivRecordIcon;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTimeProgress;

  @NonNull
  public final MaterialButton mbRetry;

  @NonNull
  public final RoundWaveImageView roundWaveImageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; every argument has already passed a
   * null check there.
   */
  private DialogAudioRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioControlView acvPlay, @NonNull Chronometer cProgress,
      @NonNull ImageView ivRecordIcon, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTimeProgress,
      @NonNull MaterialButton mbRetry, @NonNull RoundWaveImageView roundWaveImageView,
      @NonNull TextView tvCancel, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.acvPlay = acvPlay;
    this.cProgress = cProgress;
    this.ivRecordIcon = ivRecordIcon;
    this.llCancel = llCancel;
    this.llState = llState;
    this.llTimeProgress = llTimeProgress;
    this.mbRetry = mbRetry;
    this.roundWaveImageView = roundWaveImageView;
    this.tvCancel = tvCancel;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the inflated
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; the parent, if given, only supplies layout params
    // for the root. Attaching is done afterwards by addView, so bind gets the layout's own root in
    // both cases. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_audio_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each lookup so that a break leaves it
      // naming the view just missed. For example, if acv_play and c_progress are found but
      // iv_record_icon is not, the block is left with id = R.id.iv_record_icon, and the nine later
      // lookups never run.
      id = R.id.acv_play;
      AudioControlView acvPlay = ViewBindings.findChildViewById(rootView, id);
      if (acvPlay == null) {
        break missingId;
      }

      id = R.id.c_progress;
      Chronometer cProgress = ViewBindings.findChildViewById(rootView, id);
      if (cProgress == null) {
        break missingId;
      }

      id = R.id.iv_record_icon;
      ImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_time_progress;
      LinearLayout llTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTimeProgress == null) {
        break missingId;
      }

      id = R.id.mb_retry;
      MaterialButton mbRetry = ViewBindings.findChildViewById(rootView, id);
      if (mbRetry == null) {
        break missingId;
      }

      id = R.id.round_wave_image_view;
      RoundWaveImageView roundWaveImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundWaveImageView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast throws ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new DialogAudioRecordLayoutBinding((ConstraintLayout) rootView, acvPlay, cProgress,
          ivRecordIcon, llCancel, llState, llTimeProgress, mbRetry, roundWaveImageView, tvCancel,
          tvTime, tvTips, tvTitle);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate methods that call it declare the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
