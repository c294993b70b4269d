/*
 * Binds the five views of the live reward layout, whose root must be a ConstraintLayout, to typed
 * fields. Both inflate overloads end in bind, which looks up each child by id in a fixed order and
 * either builds the binding or throws, naming the first id not found.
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

public final class LayoutLiveRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView reward;

  @NonNull
  public final ImageView rewardCount;

  /**
   * Filled from the view with id tv__name, so renaming that id means changing the lookup in bind
   * as well.
   */
  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView rewardName;

  private LayoutLiveRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivReward, @NonNull ImageView ivRewardCount,
      @NonNull TextView tvName, @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.head = ivHead;
    this.reward = ivReward;
    this.rewardCount = ivRewardCount;
    this.userName = tvName;
    this.rewardName = tvRewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params, and the check below does
    // the attaching. inflate(inflater) passes null and false, so the view comes back detached and
    // without parent-based params.
    View root = inflater.inflate(R.layout.layout_live_reward, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.iv_reward_count;
      ImageView ivRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCount == null) {
        break missingId;
      }

      id = R.id.tv__name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutLiveRewardBinding((ConstraintLayout) rootView, ivHead, ivReward,
          ivRewardCount, tvName, tvRewardName);
    }
    // Reached only by a break, so id still holds the failed lookup. If iv_head is found but
    // iv_reward is not, the message names iv_reward and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
