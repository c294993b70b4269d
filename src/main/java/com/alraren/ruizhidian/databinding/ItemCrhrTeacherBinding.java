/*
 * Binds the item_crhr_teacher layout: the ImageView with id iv_voice and a RoundTextView under a
 * ConstraintLayout root. bind looks them up in that order, then either builds the holder or throws
 * a NullPointerException naming the first one absent. Both inflate overloads route through bind.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemCrhrTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView contentText;

  @NonNull
  public final ImageView voiceIcon;

  /**
   * Parameters arrive in lookup order (ivVoice, rtvContent), unlike the field order. ivVoice
   * becomes voiceIcon and rtvContent becomes contentText.
   */
  private ItemCrhrTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVoice,
      @NonNull RoundTextView rtvContent) {
    this.rootView = rootView;
    this.voiceIcon = ivVoice;
    this.contentText = rtvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrhrTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrhrTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root. A true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_crhr_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrhrTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rtv_content;
      // rtv_content must be a RoundTextView in the layout, or this typed assignment throws
      // ClassCastException.
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      return new ItemCrhrTeacherBinding((ConstraintLayout) rootView, ivVoice, rtvContent);
    }
    // If both views are missing, only iv_voice is reported, since the lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
