/*
 * Binds a layout whose root is a ConstraintLayout holding an avatar image, a name text, a rounded
 * content text and a plain bottom view, and exposes each of them as a final field. Callers either
 * inflate the layout, which then hands the new root to bind, or call bind on a view they already
 * have. bind looks up each child by id in a fixed order and throws as soon as one is absent, so a
 * binding that is returned always holds all of its children.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutAiPartnerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  /**
   * This is not a child lookup: bind casts the root itself, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundTextView rtvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  private LayoutAiPartnerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ConstraintLayout clMain,
      @NonNull RoundTextView rtvContent, @NonNull TextView tvName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clMain = clMain;
    this.rtvContent = rtvContent;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiPartnerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, addView is skipped, so the returned root is detached and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiPartnerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so it can build layout params for the root, but
    // attaching is left to the addView below so both flag values share one path.
    View root = inflater.inflate(R.layout.layout_ai_partner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiPartnerPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If tv_name is absent, id still holds R.id.tv_name at the break, so the message ends with
    // com.alraren.ruizhidian:id/tv_name; the children found earlier are discarded.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after civ_avatar has already been found.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.rtv_content;
      RoundTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new LayoutAiPartnerPageBinding((ConstraintLayout) rootView, civAvatar, clMain,
          rtvContent, tvName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
