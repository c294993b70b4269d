/*
 * Binds the plvlc_chatroom_emoji_personal_item layout, a LinearLayout with an emotion image and a
 * name text view. inflate builds the row and passes its root to bind, which looks up emotion_iv
 * and then emotion_name_tv. A binding is returned only when both exist.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PlvlcChatroomEmojiPersonalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emotionIv;

  @NonNull
  public final TextView emotionNameTv;

  private PlvlcChatroomEmojiPersonalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emotionIv, @NonNull TextView emotionNameTv) {
    this.rootView = rootView;
    this.emotionIv = emotionIv;
    this.emotionNameTv = emotionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvlcChatroomEmojiPersonalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvlcChatroomEmojiPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params. Adding the view is done
    // explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.plvlc_chatroom_emoji_personal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvlcChatroomEmojiPersonalItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // If emotion_iv is missing, the break leaves id at R.id.emotion_iv and emotion_name_tv is
    // never checked. If only the name view is missing, id is R.id.emotion_name_tv instead.
    missingId: {
      id = R.id.emotion_iv;
      ImageView emotionIv = ViewBindings.findChildViewById(rootView, id);
      if (emotionIv == null) {
        break missingId;
      }

      id = R.id.emotion_name_tv;
      TextView emotionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (emotionNameTv == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type, even when both
      // children were found.
      return new PlvlcChatroomEmojiPersonalItemBinding((LinearLayout) rootView, emotionIv,
          emotionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
