/*
 * Binds the item_cr_ex_reply layout, a ConstraintLayout holding a RoundTextView and a TextView, to
 * typed fields. The inflate overloads produce the view tree, and bind resolves rtv_mark and then
 * tv_content. bind throws with the resource name of the first one missing.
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

public final class ItemCrExReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView markText;

  @NonNull
  public final TextView contentText;

  /**
   * rtvMark becomes markText and tvContent becomes contentText.
   */
  private ItemCrExReplyBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView rtvMark,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.markText = rtvMark;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrExReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrExReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the root itself. A true attachToParent adds it to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_cr_ex_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrExReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The result is assigned to a RoundTextView variable, so the view with this id must be a
      // RoundTextView or a subclass, or the assignment throws ClassCastException.
      id = R.id.rtv_mark;
      RoundTextView rtvMark = ViewBindings.findChildViewById(rootView, id);
      if (rtvMark == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemCrExReplyBinding((ConstraintLayout) rootView, rtvMark, tvContent);
    }
    // id holds R.id.tv_content here only if rtv_mark was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
