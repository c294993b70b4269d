/*
 * Binds the dialog_camp_cant_baoming layout, whose root is a MagicLayout, and holds six views: the
 * root again as container, plus five TextViews found by id. The inflate methods create the tree
 * and pass its root to bind. bind returns the binding only when every TextView is present;
 * otherwise it throws naming the first missing id. Fields are final and set once.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogCampCantBaomingBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final MagicLayout container;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTipHong;

  @NonNull
  public final TextView tvTipNianji;

  @NonNull
  public final TextView tvTipNianling;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the root twice, as rootView and as container.
   */
  private DialogCampCantBaomingBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull TextView tvContent, @NonNull TextView tvRight,
      @NonNull TextView tvTipHong, @NonNull TextView tvTipNianji, @NonNull TextView tvTipNianling,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
    this.tvRight = tvRight;
    this.tvTipHong = tvTipHong;
    this.tvTipNianji = tvTipNianji;
    this.tvTipNianling = tvTipNianling;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCampCantBaomingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCampCantBaomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_camp_cant_baoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCampCantBaomingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a MagicLayout throws
      // ClassCastException even if every TextView exists. Because container needs no lookup, it
      // can never be the missing view.
      MagicLayout container = (MagicLayout) rootView;
      // id is set before each lookup so that a break leaves it naming the view just missed. For
      // example, with tv_content and tv_right found but tv_tip_hong missing, the block is left
      // with id = R.id.tv_tip_hong.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tip_hong;
      TextView tvTipHong = ViewBindings.findChildViewById(rootView, id);
      if (tvTipHong == null) {
        break missingId;
      }

      id = R.id.tv_tip_nianji;
      TextView tvTipNianji = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNianji == null) {
        break missingId;
      }

      id = R.id.tv_tip_nianling;
      TextView tvTipNianling = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNianling == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast repeats the one made for container and cannot fail at this point.
      return new DialogCampCantBaomingBinding((MagicLayout) rootView, container, tvContent, tvRight,
          tvTipHong, tvTipNianji, tvTipNianling, tvTitle);
    }
    // The message gives the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
