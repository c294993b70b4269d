/*
 * Binds the nine views of the activity_allpurchasepk_clockin layout, including a CheckBox, an
 * EditText, two containers and five TextViews, under a ConstraintLayout root. inflate creates the
 * tree, and bind fills every field by looking up ids in declaration order. The first failed lookup
 * aborts the process with a NullPointerException that carries that id's resource name. So a caller
 * either gets a binding whose fields are all non-null or gets no binding at all. No state is
 * shared between bindings; each call to bind resolves its views afresh.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityAllpurchasepkClockinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbShareWx;

  @NonNull
  public final EditText etClockinContent;

  @NonNull
  public final LinearLayout llClockinTipParent;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvCharacterNum;

  @NonNull
  public final TextView tvClockinContentTitle;

  @NonNull
  public final TextView tvCommitClockin;

  @NonNull
  public final TextView tvPkClockinTip;

  @NonNull
  public final TextView tvPkExpand;

  private ActivityAllpurchasepkClockinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbShareWx, @NonNull EditText etClockinContent,
      @NonNull LinearLayout llClockinTipParent, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvCharacterNum, @NonNull TextView tvClockinContentTitle,
      @NonNull TextView tvCommitClockin, @NonNull TextView tvPkClockinTip,
      @NonNull TextView tvPkExpand) {
    this.rootView = rootView;
    this.cbShareWx = cbShareWx;
    this.etClockinContent = etClockinContent;
    this.llClockinTipParent = llClockinTipParent;
    this.rlBottom = rlBottom;
    this.tvCharacterNum = tvCharacterNum;
    this.tvClockinContentTitle = tvClockinContentTitle;
    this.tvCommitClockin = tvCommitClockin;
    this.tvPkClockinTip = tvPkClockinTip;
    this.tvPkExpand = tvPkExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllpurchasepkClockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllpurchasepkClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false gives the root layout params without adding
    // it. The explicit addView below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_allpurchasepk_clockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllpurchasepkClockinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for reporting: if et_clockin_content and tv_pk_expand are both absent,
    // the break at the second lookup fires first, so the message names et_clockin_content.
    missingId: {
      id = R.id.cb_share_wx;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the message names cb_share_wx.
      CheckBox cbShareWx = ViewBindings.findChildViewById(rootView, id);
      if (cbShareWx == null) {
        break missingId;
      }

      id = R.id.et_clockin_content;
      // The lookup's result is cast to EditText when it is assigned. A view with this id but an
      // unrelated class throws ClassCastException here instead of reaching the missing-id message.
      EditText etClockinContent = ViewBindings.findChildViewById(rootView, id);
      if (etClockinContent == null) {
        break missingId;
      }

      id = R.id.ll_clockin_tip_parent;
      LinearLayout llClockinTipParent = ViewBindings.findChildViewById(rootView, id);
      if (llClockinTipParent == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_character_num;
      TextView tvCharacterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterNum == null) {
        break missingId;
      }

      id = R.id.tv_clockin_content_title;
      TextView tvClockinContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockinContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit_clockin;
      TextView tvCommitClockin = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitClockin == null) {
        break missingId;
      }

      id = R.id.tv_pk_clockin_tip;
      TextView tvPkClockinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPkClockinTip == null) {
        break missingId;
      }

      id = R.id.tv_pk_expand;
      TextView tvPkExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvPkExpand == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are TextViews, so
      // swapping two would still compile but would bind the wrong views to the fields.
      return new ActivityAllpurchasepkClockinBinding((ConstraintLayout) rootView, cbShareWx,
          etClockinContent, llClockinTipParent, rlBottom, tvCharacterNum, tvClockinContentTitle,
          tvCommitClockin, tvPkClockinTip, tvPkExpand);
    }
    // id is always the id whose lookup just failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
