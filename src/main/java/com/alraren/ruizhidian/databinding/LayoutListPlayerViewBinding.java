/*
 * Wraps the layout_list_player_view layout. inflate loads it without attaching it, optionally
 * appends it to a parent, and then passes the root to bind. bind finds the play icon and the
 * TextureView below that root and keeps them in final fields for callers.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutListPlayerViewBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is another view type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextureView listPlayerTextureview;

  private LayoutListPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull TextureView listPlayerTextureview) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.listPlayerTextureview = listPlayerTextureview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters without attaching the view. The
    // view is then added explicitly, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_list_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // findChildViewById searches the children of rootView and their descendants, not rootView
    // itself.
    missingId: {
      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.list_player_textureview;
      TextureView listPlayerTextureview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerTextureview == null) {
        break missingId;
      }

      return new LayoutListPlayerViewBinding((FrameLayout) rootView, ivPlayIcon,
          listPlayerTextureview);
    }
    // This is reached only through a break, and id still holds the lookup that failed. If the
    // TextureView is absent, for example, the message names list_player_textureview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
