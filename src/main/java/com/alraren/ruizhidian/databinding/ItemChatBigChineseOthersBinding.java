/*
 * Gives typed access to the avatar and content views of an inflated item_chat_big_chinese_others
 * layout. Inflation goes through the inflate overloads into bind. bind resolves the two children
 * in a fixed order and throws, naming the first missing id, instead of returning a partial
 * binding.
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
 * A view binding class for the layout <code>item_chat_big_chinese_others.xml</code>.
 */
public final class ItemChatBigChineseOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RoundTextView rtvContent;

  /**
   * Private, because its only caller is bind, which runs after both views have been found
   * non-null.
   */
  private ItemChatBigChineseOthersBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemChatBigChineseOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBigChineseOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added by hand only after
    // inflation, and bind then runs on the root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_chat_big_chinese_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBigChineseOthersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      // findChildViewById searches below the root, so the avatar can sit at any depth inside the
      // ConstraintLayout.
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type fails here
      // with ClassCastException.
      return new ItemChatBigChineseOthersBinding((ConstraintLayout) rootView, civAvatar,
          rtvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
