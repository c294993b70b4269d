/*
 * Binds the floating top bar layout, whose root is a LinearLayout holding a back image, a
 * play-status image, a share container and a title text. inflate creates the layout detached,
 * optionally adds it to a parent and passes the new root to bind. bind resolves four child ids,
 * reuses the root as topViewLl, and throws naming the first id it cannot find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutVideoAudioTopPlayFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopFloatBack;

  @NonNull
  public final ImageView ivTopPlayStatus;

  @NonNull
  public final LinearLayout llTopFloatShare;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout topViewLl;

  @NonNull
  public final TextView tvTopFloatTitle;

  private LayoutVideoAudioTopPlayFloatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopFloatBack, @NonNull ImageView ivTopPlayStatus,
      @NonNull LinearLayout llTopFloatShare, @NonNull LinearLayout topViewLl,
      @NonNull TextView tvTopFloatTitle) {
    this.rootView = rootView;
    this.ivTopFloatBack = ivTopFloatBack;
    this.ivTopPlayStatus = ivTopPlayStatus;
    this.llTopFloatShare = llTopFloatShare;
    this.topViewLl = topViewLl;
    this.tvTopFloatTitle = tvTopFloatTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoAudioTopPlayFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoAudioTopPlayFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout params for
    // the root without adding it, leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_video_audio_top_play_float, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoAudioTopPlayFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_float_back;
      ImageView ivTopFloatBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFloatBack == null) {
        break missingId;
      }

      id = R.id.iv_top_play_status;
      ImageView ivTopPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_top_float_share;
      LinearLayout llTopFloatShare = ViewBindings.findChildViewById(rootView, id);
      if (llTopFloatShare == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException here instead of reporting a missing id.
      LinearLayout topViewLl = (LinearLayout) rootView;

      id = R.id.tv_top_float_title;
      TextView tvTopFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFloatTitle == null) {
        break missingId;
      }

      // Cast again for the typed root field, so rootView and topViewLl end up as the same
      // LinearLayout.
      return new LayoutVideoAudioTopPlayFloatBinding((LinearLayout) rootView, ivTopFloatBack,
          ivTopPlayStatus, llTopFloatShare, topViewLl, tvTopFloatTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
