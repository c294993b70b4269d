/*
 * Wraps one inflated item_chat_big_chinese_me layout and exposes its avatar and content views as
 * typed fields. Both inflate overloads end in bind. bind looks up each child by id and builds the
 * binding only once every required view is found, so a constructed instance never holds a null
 * view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout <code>item_chat_big_chinese_me.xml</code>.
 */
public final class ItemChatBigChineseMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RoundTextView rtvContent;

  private ItemChatBigChineseMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull RoundTextView rtvContent) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.rtvContent = rtvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBigChineseMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater with no parent to derive layout parameters from, so layout
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBigChineseMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done below. Passing
    // attachToParent as true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_chat_big_chinese_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBigChineseMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      return new ItemChatBigChineseMeBinding((ConstraintLayout) rootView, civAvatar, rtvContent);
    }
    // id still holds the last id tried. If civ_avatar is found but rtv_content is not, the message
    // names the resource ending in id/rtv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
