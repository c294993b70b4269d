/*
 * Holds typed references to the head image, name, teacher tag and chat content views of an
 * inflated item_chat_list layout, whose root is a LinearLayout. Construction runs through bind,
 * reached from either inflate overload or directly with an existing view. bind looks up four ids
 * in order and stops at the first missing one.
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

/**
 * A view binding class for the layout <code>item_chat_list.xml</code>.
 */
public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeacherTag;

  /**
   * Three of the arguments are TextViews, so swapping any of them still compiles; keep this order
   * in step with the field assignments and with the call in bind.
   */
  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvChatContent, @NonNull TextView tvName,
      @NonNull TextView tvTeacherTag) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvChatContent = tvChatContent;
    this.tvName = tvName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. If both tv_name and tv_teacher_tag are absent, only tv_name
      // is reported, because the search stops at the first failure.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tag;
      TextView tvTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTag == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A different root type fails with
      // ClassCastException even when all four children were found.
      return new ItemChatListBinding((LinearLayout) rootView, ivHead, tvChatContent, tvName,
          tvTeacherTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
