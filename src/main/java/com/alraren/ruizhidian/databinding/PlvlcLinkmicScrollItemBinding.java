/*
 * Holds typed references to the twelve views of one plvlc_linkmic_scroll_item row, whose root must
 * be a ConstraintLayout. Callers either use one of the two inflate overloads, which both end in
 * bind, or call bind on a view they inflated themselves. bind checks the twelve IDs in a fixed
 * order and throws on the first missing one, so every binding it returns has all fields set. Field
 * names differ from the layout IDs; the constructor parameters keep the ID-derived names and show
 * the mapping.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.easefun.polyv.livecommon.ui.widget.PLVLSNetworkQualityWidget;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

public final class PlvlcLinkmicScrollItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout renderViewContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView micStateIcon;

  @NonNull
  public final LinearLayout cupLayout;

  @NonNull
  public final PLVPlayerLogoView logoView;

  @NonNull
  public final PLVLSNetworkQualityWidget netQualityView;

  @NonNull
  public final ImageView renderPausePlaceholder;

  @NonNull
  public final TextView cupNumView;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final PLVRoundRectLayout itemRoundRectLayout;

  @NonNull
  public final PLVSwitchViewAnchorLayout switchAnchorItem;

  @NonNull
  public final TextView floatingPlaceholderTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order here must match the argument order at the construction call in bind, because several
   * parameters share a type and a swap would still compile.
   */
  private PlvlcLinkmicScrollItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout plvlcLinkMicFlRenderViewContainer, @NonNull ImageView plvlcLinkMicIvCoverImage,
      @NonNull ImageView plvlcLinkMicIvMicState, @NonNull LinearLayout plvlcLinkMicLlCupLayout,
      @NonNull PLVPlayerLogoView plvlcLinkMicLogoView,
      @NonNull PLVLSNetworkQualityWidget plvlcLinkMicNetQualityView,
      @NonNull ImageView plvlcLinkMicRenderViewPausePlaceholder,
      @NonNull TextView plvlcLinkMicTvCupNumView, @NonNull TextView plvlcLinkMicTvNick,
      @NonNull PLVRoundRectLayout plvlcLinkmicItemRoundRectLayout,
      @NonNull PLVSwitchViewAnchorLayout plvlcLinkmicSwitchAnchorItem,
      @NonNull TextView plvlcLiveLinkmicFloatingPlayingPlaceholderTv) {
    this.rootView = rootView;
    this.renderViewContainer = plvlcLinkMicFlRenderViewContainer;
    this.coverImage = plvlcLinkMicIvCoverImage;
    this.micStateIcon = plvlcLinkMicIvMicState;
    this.cupLayout = plvlcLinkMicLlCupLayout;
    this.logoView = plvlcLinkMicLogoView;
    this.netQualityView = plvlcLinkMicNetQualityView;
    this.renderPausePlaceholder = plvlcLinkMicRenderViewPausePlaceholder;
    this.cupNumView = plvlcLinkMicTvCupNumView;
    this.nickView = plvlcLinkMicTvNick;
    this.itemRoundRectLayout = plvlcLinkmicItemRoundRectLayout;
    this.switchAnchorItem = plvlcLinkmicSwitchAnchorItem;
    this.floatingPlaceholderTv = plvlcLiveLinkmicFloatingPlayingPlaceholderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcLinkmicScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvlcLinkmicScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it, and
    // attachment is left to the next step; when attachToParent is true the parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plvlc_linkmic_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvlcLinkmicScrollItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plvlc_link_mic_fl_render_view_container;
      FrameLayout plvlcLinkMicFlRenderViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicFlRenderViewContainer == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_iv_cover_image;
      ImageView plvlcLinkMicIvCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicIvCoverImage == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_iv_mic_state;
      ImageView plvlcLinkMicIvMicState = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicIvMicState == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_ll_cup_layout;
      LinearLayout plvlcLinkMicLlCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicLlCupLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_logo_view;
      PLVPlayerLogoView plvlcLinkMicLogoView = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicLogoView == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_net_quality_view;
      PLVLSNetworkQualityWidget plvlcLinkMicNetQualityView = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicNetQualityView == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_render_view_pause_placeholder;
      ImageView plvlcLinkMicRenderViewPausePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicRenderViewPausePlaceholder == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_tv_cup_num_view;
      TextView plvlcLinkMicTvCupNumView = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicTvCupNumView == null) {
        break missingId;
      }

      id = R.id.plvlc_link_mic_tv_nick;
      TextView plvlcLinkMicTvNick = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkMicTvNick == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_item_round_rect_layout;
      PLVRoundRectLayout plvlcLinkmicItemRoundRectLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicItemRoundRectLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_switch_anchor_item;
      PLVSwitchViewAnchorLayout plvlcLinkmicSwitchAnchorItem = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicSwitchAnchorItem == null) {
        break missingId;
      }

      id = R.id.plvlc_live_linkmic_floating_playing_placeholder_tv;
      TextView plvlcLiveLinkmicFloatingPlayingPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLiveLinkmicFloatingPlayingPlaceholderTv == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all twelve children were found.
      return new PlvlcLinkmicScrollItemBinding((ConstraintLayout) rootView,
          plvlcLinkMicFlRenderViewContainer, plvlcLinkMicIvCoverImage, plvlcLinkMicIvMicState,
          plvlcLinkMicLlCupLayout, plvlcLinkMicLogoView, plvlcLinkMicNetQualityView,
          plvlcLinkMicRenderViewPausePlaceholder, plvlcLinkMicTvCupNumView, plvlcLinkMicTvNick,
          plvlcLinkmicItemRoundRectLayout, plvlcLinkmicSwitchAnchorItem,
          plvlcLiveLinkmicFloatingPlayingPlaceholderTv);
    }
    // Resolves the numeric ID to its resource name, of the form package:type/entry, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
