/*
 * Binds the single content view of an inflated item_chat_big_chinese_system layout. This layout
 * has no avatar, so bind checks only one id. Callers go through an inflate overload or through
 * bind, and they get either a full binding or a NullPointerException.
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

/**
 * A view binding class for the layout <code>item_chat_big_chinese_system.xml</code>.
 */
public final class ItemChatBigChineseSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvContent;

  private ItemChatBigChineseSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvContent) {
    this.rootView = rootView;
    this.rtvContent = rtvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBigChineseSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBigChineseSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_big_chinese_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBigChineseSystemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one required view, a failure here is the only way to reach the throw below, so
      // the message always names rtv_content.
      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      // The root is stored as given, so getRoot returns the very view that was inflated or passed
      // in.
      return new ItemChatBigChineseSystemBinding((ConstraintLayout) rootView, rtvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
