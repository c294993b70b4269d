/*
 * Exposes the five child views of the layout_live_interactive layout as typed, final fields, four
 * of them app-defined view classes and one a RecyclerView. inflate attaches that layout's views to
 * a parent ViewGroup and then runs bind on the parent, which becomes the binding's root. bind
 * checks the required IDs one after another. It returns a complete binding only when every ID
 * resolves, and otherwise throws with the resource name of the first ID it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.chatroom.widget.PLVLCLikeIconView;
import com.alraren.ruizhidian.live.linkmic.PLVLCLinkMicControlBar;
import com.alraren.ruizhidian.live.view.LiveBottomLayout;
import com.alraren.ruizhidian.live.view.LiveGoodsSnapUpLayout;

import java.util.Objects;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot; the view fields never change after construction.
 */
public final class LayoutLiveInteractiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LiveGoodsSnapUpLayout goodsLayout;

  @NonNull
  public final PLVLCLikeIconView likesView;

  @NonNull
  public final PLVLCLinkMicControlBar linkMicBar;

  @NonNull
  public final LiveBottomLayout bottomLayout;

  @NonNull
  public final RecyclerView chatList;

  /**
   * Only bind calls this, after confirming each view exists, which is why every parameter can be
   * marked non-null.
   */
  private LayoutLiveInteractiveBinding(@NonNull View rootView,
      @NonNull LiveGoodsSnapUpLayout goodsLayout, @NonNull PLVLCLikeIconView likesView,
      @NonNull PLVLCLinkMicControlBar linkMicBar, @NonNull LiveBottomLayout liveBottomLayout,
      @NonNull RecyclerView rvChatList) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.likesView = likesView;
    this.linkMicBar = linkMicBar;
    this.bottomLayout = liveBottomLayout;
    this.chatList = rvChatList;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveInteractiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing ID is reported below.
    int id;
    // Each null check breaks out of this block, skipping the constructor call and reaching the
    // error report; no partial binding escapes.
    missingId: {
      id = R.id.goods_layout;
      // The generic lookup is cast to the declared type on assignment, so a view under
      // goods_layout that is not a LiveGoodsSnapUpLayout throws ClassCastException here.
      LiveGoodsSnapUpLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.likes_view;
      PLVLCLikeIconView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.link_mic_bar;
      PLVLCLinkMicControlBar linkMicBar = ViewBindings.findChildViewById(rootView, id);
      if (linkMicBar == null) {
        break missingId;
      }

      id = R.id.live_bottom_layout;
      LiveBottomLayout liveBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      return new LayoutLiveInteractiveBinding(rootView, goodsLayout, likesView, linkMicBar,
          liveBottomLayout, rvChatList);
    }
    // id was last set to the ID whose lookup returned null; if rv_chat_list alone is missing, the
    // first four lookups succeed and the message names rv_chat_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the views are attached to it and then looked
    // up under it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent; the inflated views are reached
    // afterwards through bind(parent), not through the return value.
    inflater.inflate(R.layout.layout_live_interactive, parent);
    return bind(parent);
  }
}
