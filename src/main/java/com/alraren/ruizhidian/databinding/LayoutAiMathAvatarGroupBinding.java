/*
 * Wraps one inflated avatar-group layout, whose root must be a FrameLayout holding four
 * RCImageView children, and gives typed access to each child. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves the four children in order and builds the
 * instance, and it can also be called on a view that is already inflated. A missing child or a
 * root of another type makes bind throw, so it never returns a partial binding.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

/**
 * AI 数学头像组（4 个头像）
 */
public final class LayoutAiMathAvatarGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCImageView avatar1;

  @NonNull
  public final RCImageView avatar2;

  @NonNull
  public final RCImageView avatar3;

  @NonNull
  public final RCImageView avatar4;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LayoutAiMathAvatarGroupBinding(@NonNull FrameLayout rootView,
      @NonNull RCImageView ivAvatar1, @NonNull RCImageView ivAvatar2,
      @NonNull RCImageView ivAvatar3, @NonNull RCImageView ivAvatar4) {
    this.rootView = rootView;
    this.avatar1 = ivAvatar1;
    this.avatar2 = ivAvatar2;
    this.avatar3 = ivAvatar3;
    this.avatar4 = ivAvatar4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiMathAvatarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiMathAvatarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view, so the addView below is the only attach. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ai_math_avatar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiMathAvatarGroupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar_1;
      RCImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      RCImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      RCImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_4;
      RCImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutAiMathAvatarGroupBinding((FrameLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivAvatar4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
