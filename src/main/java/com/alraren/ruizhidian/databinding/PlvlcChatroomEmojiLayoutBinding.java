/*
 * Binds the plvlc_chatroom_emoji_layout, which holds two RecyclerViews, two tab icons and their
 * tab row, a delete icon, a send text view and a LiveEditInfoLayout. There is no inflate overload
 * without a parent: the layout is inflated straight into a required parent, and that parent
 * becomes the binding's root, typed only as View. bind then checks nine ids in order and throws
 * for the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LiveEditInfoLayout;

public final class PlvlcChatroomEmojiLayoutBinding implements ViewBinding {
  /**
   * Typed as View because the root is whichever parent the caller passes to inflate, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView deleteMsgIv;

  @NonNull
  public final RecyclerView emojiPersonalRv;

  @NonNull
  public final RecyclerView emojiRv;

  @NonNull
  public final LiveEditInfoLayout liveEditInfoLayout;

  @NonNull
  public final ImageView plvlcEmojiTabEmojiIv;

  @NonNull
  public final LinearLayout plvlcEmojiTabLl;

  @NonNull
  public final ImageView plvlcEmojiTabPersonalIv;

  @NonNull
  public final RelativeLayout rlEmoji;

  @NonNull
  public final TextView sendMsgTv;

  private PlvlcChatroomEmojiLayoutBinding(@NonNull View rootView, @NonNull ImageView deleteMsgIv,
      @NonNull RecyclerView emojiPersonalRv, @NonNull RecyclerView emojiRv,
      @NonNull LiveEditInfoLayout liveEditInfoLayout, @NonNull ImageView plvlcEmojiTabEmojiIv,
      @NonNull LinearLayout plvlcEmojiTabLl, @NonNull ImageView plvlcEmojiTabPersonalIv,
      @NonNull RelativeLayout rlEmoji, @NonNull TextView sendMsgTv) {
    this.rootView = rootView;
    this.deleteMsgIv = deleteMsgIv;
    this.emojiPersonalRv = emojiPersonalRv;
    this.emojiRv = emojiRv;
    this.liveEditInfoLayout = liveEditInfoLayout;
    this.plvlcEmojiTabEmojiIv = plvlcEmojiTabEmojiIv;
    this.plvlcEmojiTabLl = plvlcEmojiTabLl;
    this.plvlcEmojiTabPersonalIv = plvlcEmojiTabPersonalIv;
    this.rlEmoji = rlEmoji;
    this.sendMsgTv = sendMsgTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcChatroomEmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // parent into a NullPointerException naming parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // kept, and parent is bound instead, so the lookups search the parent's children.
    inflater.inflate(R.layout.plvlc_chatroom_emoji_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PlvlcChatroomEmojiLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // Lookups run from delete_msg_iv through send_msg_tv, and when several views are missing only
    // the first in this order is reported. For example, with both emoji RecyclerViews absent, the
    // message names emoji_personal_rv.
    missingId: {
      id = R.id.delete_msg_iv;
      ImageView deleteMsgIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsgIv == null) {
        break missingId;
      }

      id = R.id.emoji_personal_rv;
      RecyclerView emojiPersonalRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiPersonalRv == null) {
        break missingId;
      }

      id = R.id.emoji_rv;
      RecyclerView emojiRv = ViewBindings.findChildViewById(rootView, id);
      if (emojiRv == null) {
        break missingId;
      }

      id = R.id.live_edit_info_layout;
      LiveEditInfoLayout liveEditInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveEditInfoLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_emoji_tab_emoji_iv;
      ImageView plvlcEmojiTabEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcEmojiTabEmojiIv == null) {
        break missingId;
      }

      id = R.id.plvlc_emoji_tab_ll;
      LinearLayout plvlcEmojiTabLl = ViewBindings.findChildViewById(rootView, id);
      if (plvlcEmojiTabLl == null) {
        break missingId;
      }

      id = R.id.plvlc_emoji_tab_personal_iv;
      ImageView plvlcEmojiTabPersonalIv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcEmojiTabPersonalIv == null) {
        break missingId;
      }

      id = R.id.rl_emoji;
      RelativeLayout rlEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rlEmoji == null) {
        break missingId;
      }

      id = R.id.send_msg_tv;
      TextView sendMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (sendMsgTv == null) {
        break missingId;
      }

      // rootView is passed uncast because the field is a plain View, so any parent type is
      // accepted here.
      return new PlvlcChatroomEmojiLayoutBinding(rootView, deleteMsgIv, emojiPersonalRv, emojiRv,
          liveEditInfoLayout, plvlcEmojiTabEmojiIv, plvlcEmojiTabLl, plvlcEmojiTabPersonalIv,
          rlEmoji, sendMsgTv);
    }
    // The failed id is resolved to its resource name only on this path, so a successful bind does
    // no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
