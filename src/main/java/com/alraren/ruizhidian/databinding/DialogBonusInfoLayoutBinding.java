/*
 * Binds the dialog_bonus_info_layout layout, an ImageView and five TextViews under a LinearLayout
 * root. The inflate methods create the view tree and give its root to bind. bind fetches each
 * child by id in a fixed order and returns a binding only when all six exist; otherwise it throws
 * with the name of the first id not found. Fields are final and set once by the private
 * constructor.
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

public final class DialogBonusInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFunctionTips;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller, so no field can be null.
   */
  private DialogBonusInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvClose, @NonNull TextView tvFunctionTips, @NonNull TextView tvNum,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvClose = tvClose;
    this.tvFunctionTips = tvFunctionTips;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attach forced to false; addView below attaches
    // it instead, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_bonus_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just missed. If
      // iv_icon is present but tv_close is missing, the block is left with id = R.id.tv_close, and
      // the four later lookups are skipped.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_function_tips;
      TextView tvFunctionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTips == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of another
      // type.
      return new DialogBonusInfoLayoutBinding((LinearLayout) rootView, ivIcon, tvClose,
          tvFunctionTips, tvNum, tvTips, tvTitle);
    }
    // The resource name replaces the numeric id so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
