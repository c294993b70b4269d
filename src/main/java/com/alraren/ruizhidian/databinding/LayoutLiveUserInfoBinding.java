/*
 * Binds the avatar, play button, viewer count and user name of the live user info layout to
 * fields. The parent-taking inflate adds the layout into that parent and binds against the parent.
 * bind checks the four ids in order and throws for the first one absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutLiveUserInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Filled from id iv_head. The field names here drop the id prefixes; for example, playButton
   * comes from mb_play_state.
   */
  @NonNull
  public final ImageView head;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final TextView personNumber;

  @NonNull
  public final TextView userName;

  private LayoutLiveUserInfoBinding(@NonNull View rootView, @NonNull ImageView ivHead,
      @NonNull MaterialButton mbPlayState, @NonNull TextView tvPersonNumber,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.head = ivHead;
    this.playButton = mbPlayState;
    this.personNumber = tvPersonNumber;
    this.userName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater attaches to a non-null parent when no flag is given and returns the parent.
    // The binding's root is therefore the passed parent, and the lookups in bind also search views
    // the parent already held.
    View root = inflater.inflate(R.layout.layout_live_user_info, parent);
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On a missing view, control breaks to the report below with id set to that view. For a root
    // lacking only tv_user_name, the first three lookups succeed and the message names
    // tv_user_name.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.mb_play_state;
      MaterialButton mbPlayState = ViewBindings.findChildViewById(rootView, id);
      if (mbPlayState == null) {
        break missingId;
      }

      id = R.id.tv_person_number;
      TextView tvPersonNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // No cast is made here, so any View is accepted as root.
      return new LayoutLiveUserInfoBinding(rootView, ivHead, mbPlayState, tvPersonNumber,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
