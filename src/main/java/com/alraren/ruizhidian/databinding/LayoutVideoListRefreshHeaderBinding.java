/*
 * Binds layout_video_list_refresh_header, a RelativeLayout holding a refresh icon, a ProgressBar
 * and a title text. Either inflate overload creates the root and hands it to bind, which resolves
 * the three children by id in order. bind then builds a holder of final references, or throws with
 * the resource name of the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutVideoListRefreshHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the view it is given must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRefreshIcon;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final TextView tvRefreshTitle;

  private LayoutVideoListRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRefreshIcon, @NonNull ProgressBar refreshProgress,
      @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.ivRefreshIcon = ivRefreshIcon;
    this.refreshProgress = refreshProgress;
    this.tvRefreshTitle = tvRefreshTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; the addView below attaches
    // the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_video_list_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, a missing ivRefreshIcon means neither
    // refreshProgress nor tvRefreshTitle is searched, and the message names ivRefreshIcon.
    missingId: {
      id = R.id.ivRefreshIcon;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.refreshProgress;
      ProgressBar refreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgress == null) {
        break missingId;
      }

      id = R.id.tvRefreshTitle;
      TextView tvRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      // The cast happens only after all three children are found, so a root of the wrong type that
      // also lacks children fails with the missing-id message first.
      return new LayoutVideoListRefreshHeaderBinding((RelativeLayout) rootView, ivRefreshIcon,
          refreshProgress, tvRefreshTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
