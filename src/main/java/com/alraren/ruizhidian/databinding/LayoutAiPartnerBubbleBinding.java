/*
 * Binds the partner-bubble layout, whose root must be a ConstraintLayout, and exposes an avatar,
 * two close images, a chat container, a RoundTextView and a TextView. inflate builds the tree,
 * attaches it if asked, and passes the new root to bind. bind finds the six children in order and
 * throws for the first one that is absent. The binding only holds references and sets nothing on
 * the views.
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
import com.alraren.ruizhidian.view.round.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * AI伙伴气泡容納器（头像+气泡+关闭按钮）
 */
public final class LayoutAiPartnerBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * closeButton and closeChatButton come from two different IDs, iv_close and iv_close_chat, and
   * both are required.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeChatButton;

  /**
   * Looked up by the rcl_chat ID rather than taken from the root field.
   */
  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final TextView teacherName;

  private LayoutAiPartnerBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseChat, @NonNull ConstraintLayout rclChat,
      @NonNull RoundTextView rtvContent, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.avatar = civAvatar;
    this.closeButton = ivClose;
    this.closeChatButton = ivCloseChat;
    this.chatLayout = rclChat;
    this.content = rtvContent;
    this.teacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPartnerBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPartnerBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows the parent for layout params. addView
    // below attaches when asked, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_ai_partner_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPartnerBubbleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. If rtv_content were missing, the avatar, both close images and
    // rcl_chat would be found first, then the break would leave id as R.id.rtv_content for the
    // message.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_chat;
      ImageView ivCloseChat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseChat == null) {
        break missingId;
      }

      id = R.id.rcl_chat;
      ConstraintLayout rclChat = ViewBindings.findChildViewById(rootView, id);
      if (rclChat == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout, and only after
      // all six lookups have passed.
      return new LayoutAiPartnerBubbleBinding((ConstraintLayout) rootView, civAvatar, ivClose,
          ivCloseChat, rclChat, rtvContent, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
