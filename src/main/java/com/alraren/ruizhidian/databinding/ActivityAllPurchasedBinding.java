/*
 * Gives typed access to the seven views of the activity_all_purchased layout under its
 * ConstraintLayout root, including an AppBarLayout, a MagicIndicator and a ViewPager2. Either
 * inflate overload creates the tree and passes it to bind. bind resolves each id in a fixed order
 * and builds the binding only when all seven are found. The private constructor is called only
 * from bind, so every public field is non-null once a binding exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AllPurchasedStateButtonLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllPurchasedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AllPurchasedStateButtonLayout layoutStateButton;

  @NonNull
  public final MagicIndicator miAllPurchased;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 vp2AllPurchased;

  private ActivityAllPurchasedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivPicture,
      @NonNull AllPurchasedStateButtonLayout layoutStateButton,
      @NonNull MagicIndicator miAllPurchased, @NonNull TextView tvRightText,
      @NonNull TextView tvTime, @NonNull ViewPager2 vp2AllPurchased) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivPicture = ivPicture;
    this.layoutStateButton = layoutStateButton;
    this.miAllPurchased = miAllPurchased;
    this.tvRightText = tvRightText;
    this.tvTime = tvTime;
    this.vp2AllPurchased = vp2AllPurchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the explicit addView, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_all_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPurchasedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are absent the first one in that order is
    // reported. For example, if tv_time and vp2_all_purchased are both absent, id still holds
    // tv_time when the block is left.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only beneath rootView's children. A root that is not a
      // ViewGroup yields null here, so the message names appbar rather than a cast failing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.layout_state_button;
      // The generic result is cast to the declared type at this assignment. So a view with this id
      // but another class throws ClassCastException instead of taking the missing-id path.
      AllPurchasedStateButtonLayout layoutStateButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateButton == null) {
        break missingId;
      }

      id = R.id.mi_all_purchased;
      MagicIndicator miAllPurchased = ViewBindings.findChildViewById(rootView, id);
      if (miAllPurchased == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vp2_all_purchased;
      ViewPager2 vp2AllPurchased = ViewBindings.findChildViewById(rootView, id);
      if (vp2AllPurchased == null) {
        break missingId;
      }

      return new ActivityAllPurchasedBinding((ConstraintLayout) rootView, appbar, ivPicture,
          layoutStateButton, miAllPurchased, tvRightText, tvTime, vp2AllPurchased);
    }
    // Reached only through a break, with id holding the last id tried, which is the missing one.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
