/*
 * Binds the views of the activity_quick_answer_match layout to typed fields, so callers reach them
 * without repeated findViewById calls. inflate delegates to inflateWithParent, which inflates the
 * layout and hands its root to bind. bind looks up ten child views by id and throws on the first
 * one it cannot find. Every field is final and set once in the private constructor, so a binding
 * never changes after bind returns, and none is made unless all ten views exist.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CoverForbidView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityQuickAnswerMatchBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot, so the layout's
   * top-level element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRivalParent;

  @NonNull
  public final ImageView ivGifLoading;

  @NonNull
  public final RCImageView ivMineHead;

  @NonNull
  public final RCImageView ivRivalHead;

  @NonNull
  public final LinearLayout llGifParent;

  @NonNull
  public final LinearLayout llLoadingParent;

  @NonNull
  public final CoverForbidView rlFugai;

  @NonNull
  public final RecyclerView rvRivalHead;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvRivalName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private ActivityQuickAnswerMatchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRivalParent, @NonNull ImageView ivGifLoading,
      @NonNull RCImageView ivMineHead, @NonNull RCImageView ivRivalHead,
      @NonNull LinearLayout llGifParent, @NonNull LinearLayout llLoadingParent,
      @NonNull CoverForbidView rlFugai, @NonNull RecyclerView rvRivalHead,
      @NonNull TextView tvMineName, @NonNull TextView tvRivalName) {
    this.rootView = rootView;
    this.flRivalParent = flRivalParent;
    this.ivGifLoading = ivGifLoading;
    this.ivMineHead = ivMineHead;
    this.ivRivalHead = ivRivalHead;
    this.llGifParent = llGifParent;
    this.llLoadingParent = llLoadingParent;
    this.rlFugai = rlFugai;
    this.rvRivalHead = rvRivalHead;
    this.tvMineName = tvMineName;
    this.tvRivalName = tvRivalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickAnswerMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no LayoutParams to resolve against and
    // the view stays detached; the caller must attach getRoot() itself.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickAnswerMatchBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes be resolved
    // against that parent while attaching is done separately; when attachToParent is true the
    // parent must be non-null or addView throws NullPointerException.
    View view = inflater.inflate(R.layout.activity_quick_answer_match, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityQuickAnswerMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found; lookups run in the order written and stop at the first
    // null.
    missingId: {
      id = R.id.fl_rival_parent;
      FrameLayout flRivalParent = ViewBindings.findChildViewById(rootView, id);
      if (flRivalParent == null) {
        break missingId;
      }

      id = R.id.iv_gif_loading;
      ImageView ivGifLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLoading == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      RCImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_rival_head;
      RCImageView ivRivalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalHead == null) {
        break missingId;
      }

      id = R.id.ll_gif_parent;
      LinearLayout llGifParent = ViewBindings.findChildViewById(rootView, id);
      if (llGifParent == null) {
        break missingId;
      }

      id = R.id.ll_loading_parent;
      LinearLayout llLoadingParent = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingParent == null) {
        break missingId;
      }

      id = R.id.rl_fugai;
      CoverForbidView rlFugai = ViewBindings.findChildViewById(rootView, id);
      if (rlFugai == null) {
        break missingId;
      }

      id = R.id.rv_rival_head;
      RecyclerView rvRivalHead = ViewBindings.findChildViewById(rootView, id);
      if (rvRivalHead == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_rival_name;
      TextView tvRivalName = ViewBindings.findChildViewById(rootView, id);
      if (tvRivalName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityQuickAnswerMatchBinding((LinearLayout) rootView, flRivalParent,
          ivGifLoading, ivMineHead, ivRivalHead, llGifParent, llLoadingParent, rlFugai, rvRivalHead,
          tvMineName, tvRivalName);
    }
    // Example: if fl_rival_parent and iv_gif_loading are found but iv_mine_head is not, id holds
    // R.id.iv_mine_head and the message reads "Missing required view with ID: " followed by the
    // package:id/iv_mine_head form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
