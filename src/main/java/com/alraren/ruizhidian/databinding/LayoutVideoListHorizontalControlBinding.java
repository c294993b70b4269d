/*
 * Binds layout_video_list_horizontal_control, a ConstraintLayout with a back button, a player
 * image, a title and an included progress section. bind finds the three plain views and the
 * include root by id. It then wraps the include root in a LayoutVideoProgressBinding, so the
 * progress views are reached through vpLayout rather than as direct fields. Any missing required
 * id stops binding with an exception naming it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutVideoListHorizontalControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * This is the nested binding for the included vp_layout view; its own child views are resolved
   * by LayoutVideoProgressBinding.bind.
   */
  @NonNull
  public final LayoutVideoProgressBinding vpLayout;

  private LayoutVideoListHorizontalControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPlayer, @NonNull TextView tvVideoTitle,
      @NonNull LayoutVideoProgressBinding vpLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlayer = ivPlayer;
    this.tvVideoTitle = tvVideoTitle;
    this.vpLayout = vpLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListHorizontalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListHorizontalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_list_horizontal_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListHorizontalControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.vp_layout;
      // Only the include's root is checked here. It is found as a plain View because its type is
      // decided by the included layout.
      View vpLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpLayout == null) {
        break missingId;
      }
      // This runs after the presence check, so the nested bind is never handed null. Its own
      // lookups happen inside this call, before this binding is constructed.
      LayoutVideoProgressBinding binding_vpLayout = LayoutVideoProgressBinding.bind(vpLayout);

      return new LayoutVideoListHorizontalControlBinding((ConstraintLayout) rootView, ivBack,
          ivPlayer, tvVideoTitle, binding_vpLayout);
    }
    // Reached only through a break, with id naming the first required view not found. For example,
    // it holds R.id.iv_player when the back button exists but the player image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
