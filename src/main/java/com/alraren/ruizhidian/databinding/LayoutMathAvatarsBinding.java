/*
 * Binds the four avatar images of the avatars layout, rooted in a FrameLayout, to numbered fields.
 * Both inflate overloads end in bind, which finds iv_avatar_1 to iv_avatar_4 in order and throws,
 * naming the first one absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutMathAvatarsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * avatar1 to avatar4 match the ids iv_avatar_1 to iv_avatar_4 one for one.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  private LayoutMathAvatarsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4) {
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
  public static LayoutMathAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMathAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and the check below does the attaching. So a null
    // parent is accepted whenever attachToParent is false.
    View root = inflater.inflate(R.layout.layout_math_avatars, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMathAvatarsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves id at the missing avatar and skips to the report. If iv_avatar_3 is absent,
    // the message names it and iv_avatar_4 is never searched.
    missingId: {
      id = R.id.iv_avatar_1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new LayoutMathAvatarsBinding((FrameLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3,
          ivAvatar4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
