/*
 * Binds the item_ai_math_learning_group_member layout to typed fields: a ConstraintLayout root
 * holding a FrameLayout avatar container, a ShapeableImageView and a name TextView. Both inflate
 * paths hand the root to bind. bind finds the three children by id and builds the binding only
 * when all are present, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAiMathLearningGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, and bind is the only caller, so all three fields are non-null in every instance.
   */
  private ItemAiMathLearningGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAvatarContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAvatarContainer = flAvatarContainer;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMathLearningGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMathLearningGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is returned; parent only shapes its layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ai_math_learning_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMathLearningGroupMemberBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the exception below.
    int id;
    missingId: {
      // Order matters for the error: with both iv_avatar and tv_name absent, the break happens at
      // iv_avatar and only that id is reported.
      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAiMathLearningGroupMemberBinding((ConstraintLayout) rootView,
          flAvatarContainer, ivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
