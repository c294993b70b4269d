/*
 * Builds and holds the views of layout activity_live_cloud_class, a ConstraintLayout root with
 * twelve required children. The inflate overloads build the tree and pass its root to bind, which
 * looks up each child by id in declaration order and stops at the first one missing, raising a
 * NullPointerException with that id's name. Most children are the app's own live view types plus
 * one PLVPopoverLayout from the Polyv library, and one is a ViewStub, so the binding must be
 * created while that stub is still in the hierarchy.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LiveAbnormalLayout;
import com.alraren.ruizhidian.live.view.LiveEmojiLayout;
import com.alraren.ruizhidian.live.view.LiveGoodsSnapUpLayout;
import com.alraren.ruizhidian.live.view.LiveInteractiveLayout;
import com.alraren.ruizhidian.live.view.LivePptLayout;
import com.alraren.ruizhidian.live.view.LiveRewardLayout;
import com.alraren.ruizhidian.live.view.LiveUserInfoLayout;
import com.easefun.polyv.livecommon.module.modules.popover.PLVPopoverLayout;

public final class ActivityLiveCloudClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed with the Polyv library class. If the view with id gift_dialog_layout has another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PLVPopoverLayout giftDialogLayout;

  /**
   * Bound from id goods_layout1 through the constructor parameter goodsLayout1, but exposed
   * without the trailing 1.
   */
  @NonNull
  public final LiveGoodsSnapUpLayout goodsLayout;

  @NonNull
  public final LiveRewardLayout layoutReward;

  @NonNull
  public final LiveAbnormalLayout liveAbnormalLayout;

  @NonNull
  public final LiveEmojiLayout liveEmojiLayout;

  @NonNull
  public final LiveInteractiveLayout liveInteractiveLayout;

  @NonNull
  public final LivePptLayout livePptLayout;

  @NonNull
  public final LiveUserInfoLayout liveUserInfoLayout;

  @NonNull
  public final LinearLayout llLiveContent;

  @NonNull
  public final LinearLayout llWelcome;

  @NonNull
  public final TextView tvUserNick;

  /**
   * This holds the stub, not the layout it inflates. Once a ViewStub is inflated it leaves the
   * hierarchy, so this field keeps pointing at the detached stub afterwards.
   */
  @NonNull
  public final ViewStub vsLivePlay;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check. The
   * argument order must match the call at the end of bind.
   */
  private ActivityLiveCloudClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull PLVPopoverLayout giftDialogLayout, @NonNull LiveGoodsSnapUpLayout goodsLayout1,
      @NonNull LiveRewardLayout layoutReward, @NonNull LiveAbnormalLayout liveAbnormalLayout,
      @NonNull LiveEmojiLayout liveEmojiLayout,
      @NonNull LiveInteractiveLayout liveInteractiveLayout, @NonNull LivePptLayout livePptLayout,
      @NonNull LiveUserInfoLayout liveUserInfoLayout, @NonNull LinearLayout llLiveContent,
      @NonNull LinearLayout llWelcome, @NonNull TextView tvUserNick,
      @NonNull ViewStub vsLivePlay) {
    this.rootView = rootView;
    this.giftDialogLayout = giftDialogLayout;
    this.goodsLayout = goodsLayout1;
    this.layoutReward = layoutReward;
    this.liveAbnormalLayout = liveAbnormalLayout;
    this.liveEmojiLayout = liveEmojiLayout;
    this.liveInteractiveLayout = liveInteractiveLayout;
    this.livePptLayout = livePptLayout;
    this.liveUserInfoLayout = liveUserInfoLayout;
    this.llLiveContent = llLiveContent;
    this.llWelcome = llWelcome;
    this.tvUserNick = tvUserNick;
    this.vsLivePlay = vsLivePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCloudClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCloudClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, so parent only provides layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_cloud_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCloudClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are twelve lookups, from gift_dialog_layout to vs_live_play. If, say,
    // live_emoji_layout is missing, the five views before it are found, the six after it are never
    // looked up, and the exception names live_emoji_layout.
    missingId: {
      id = R.id.gift_dialog_layout;
      PLVPopoverLayout giftDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftDialogLayout == null) {
        break missingId;
      }

      // Because the id carries the suffix 1, code looking up this view by id must use
      // goods_layout1, even though the field is goodsLayout.
      id = R.id.goods_layout1;
      LiveGoodsSnapUpLayout goodsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout1 == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      LiveRewardLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.live_abnormal_layout;
      LiveAbnormalLayout liveAbnormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveAbnormalLayout == null) {
        break missingId;
      }

      id = R.id.live_emoji_layout;
      LiveEmojiLayout liveEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEmojiLayout == null) {
        break missingId;
      }

      id = R.id.live_interactive_layout;
      LiveInteractiveLayout liveInteractiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveInteractiveLayout == null) {
        break missingId;
      }

      id = R.id.live_ppt_layout;
      LivePptLayout livePptLayout = ViewBindings.findChildViewById(rootView, id);
      if (livePptLayout == null) {
        break missingId;
      }

      id = R.id.live_user_info_layout;
      LiveUserInfoLayout liveUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_live_content;
      LinearLayout llLiveContent = ViewBindings.findChildViewById(rootView, id);
      if (llLiveContent == null) {
        break missingId;
      }

      id = R.id.ll_welcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // If the stub with this id has already been inflated, it is normally no longer in the tree,
      // so the lookup returns null and bind throws. This lookup is also the last one, so every
      // other view has to be present before it is even tried.
      id = R.id.vs_live_play;
      ViewStub vsLivePlay = ViewBindings.findChildViewById(rootView, id);
      if (vsLivePlay == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other type throws ClassCastException.
      return new ActivityLiveCloudClassBinding((ConstraintLayout) rootView, giftDialogLayout,
          goodsLayout1, layoutReward, liveAbnormalLayout, liveEmojiLayout, liveInteractiveLayout,
          livePptLayout, liveUserInfoLayout, llLiveContent, llWelcome, tvUserNick, vsLivePlay);
    }
    // id holds the first id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
