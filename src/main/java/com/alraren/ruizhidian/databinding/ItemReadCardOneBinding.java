/*
 * Binds the item_read_card_one layout: a RoundConstraintLayout root with a background image, a
 * content text and a title text. inflate creates the tree and passes it to bind. bind looks up the
 * three children in order and builds the binding once all are found. Otherwise it throws an
 * exception naming the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;

public final class ItemReadCardOneBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the three children get public fields. The root is reachable solely through getRoot.
   */
  private ItemReadCardOneBinding(@NonNull RoundConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadCardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadCardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card root itself, with layout params taken
    // from the parent. addView attaches the card afterwards when attachToParent is true, so the
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_read_card_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadCardOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported below.
    int id;
    missingId: {
      // The lookups run in the order iv_bg, tv_content, tv_title, and that order decides which id
      // a failure reports.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RoundConstraintLayout cast happens only here, after all three children were found. A
      // root of another type then throws ClassCastException.
      return new ItemReadCardOneBinding((RoundConstraintLayout) rootView, ivBg, tvContent, tvTitle);
    }
    // Reached through a break only. For example, a missing content view leaves id at
    // R.id.tv_content, and the thrown message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
