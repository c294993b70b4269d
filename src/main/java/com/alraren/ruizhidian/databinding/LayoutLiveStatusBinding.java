/*
 * Binds the live status layout's icon and label to fields, with a LinearLayout as root. Inflation
 * goes through bind, which looks up the two children by id in order and throws, naming the first
 * one absent.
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

public final class LayoutLiveStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final TextView tvLiveStatus;

  private LayoutLiveStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLiveStatus,
      @NonNull TextView tvLiveStatus) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.tvLiveStatus = tvLiveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view to the parent is left to the
    // attachToParent check, so a null parent is allowed while the flag is false.
    View root = inflater.inflate(R.layout.layout_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break jumps past the return to the error report below and leaves id set to the lookup that
    // failed. For example, it holds R.id.tv_live_status when only the icon was found.
    missingId: {
      id = R.id.iv_live_status;
      ImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new LayoutLiveStatusBinding((LinearLayout) rootView, ivLiveStatus, tvLiveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
