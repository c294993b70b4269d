/*
 * Wraps an inflated item_study_biji layout: a ConstraintLayout root with a user head image and
 * name, biji content text, a see_quanwen label, time text, a picture row, paired icon and count
 * views for dianzan and zhuanfa, and a bottom line. The inflate overloads build the tree without
 * the inflater attaching it, then pass it to bind. bind checks eleven children in a fixed order
 * and returns a holder only when all are found. Every public field is final and set once in the
 * private constructor, so the holder keeps the references found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.NoSpaceTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemStudyBijiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDianzan;

  @NonNull
  public final RCImageView ivUserHead;

  @NonNull
  public final ImageView ivZhuanfa;

  /**
   * llPics is looked up as a LinearLayout, so the view under ll_pics must be that class or a
   * subclass.
   */
  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final TextView tvBijiContent;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvSeeQuanwen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NoSpaceTextView tvUserName;

  @NonNull
  public final TextView tvZhuanfa;

  /**
   * This is typed as a plain View, so any view class under view_bottom_line satisfies the lookup.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemStudyBijiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDianzan,
      @NonNull RCImageView ivUserHead, @NonNull ImageView ivZhuanfa,
      @NonNull LinearLayout llPics, @NonNull TextView tvBijiContent, @NonNull TextView tvDianzan,
      @NonNull TextView tvSeeQuanwen, @NonNull TextView tvTime,
      @NonNull NoSpaceTextView tvUserName, @NonNull TextView tvZhuanfa,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivDianzan = ivDianzan;
    this.ivUserHead = ivUserHead;
    this.ivZhuanfa = ivZhuanfa;
    this.llPics = llPics;
    this.tvBijiContent = tvBijiContent;
    this.tvDianzan = tvDianzan;
    this.tvSeeQuanwen = tvSeeQuanwen;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvZhuanfa = tvZhuanfa;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBijiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyBijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_study_biji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBijiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_dianzan;
      ImageView ivDianzan = ViewBindings.findChildViewById(rootView, id);
      if (ivDianzan == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The generic lookup casts at this assignment, here and for tvUserName. A view of another
      // class under these ids throws ClassCastException instead of the missing-view error.
      RCImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_zhuanfa;
      ImageView ivZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuanfa == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.tv_biji_content;
      TextView tvBijiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBijiContent == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = ViewBindings.findChildViewById(rootView, id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_see_quanwen;
      TextView tvSeeQuanwen = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeQuanwen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      NoSpaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_zhuanfa;
      TextView tvZhuanfa = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanfa == null) {
        break missingId;
      }

      // This is last in the order, so it is reported only when the ten earlier views all exist.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups pass.
      return new ItemStudyBijiBinding((ConstraintLayout) rootView, ivDianzan, ivUserHead, ivZhuanfa,
          llPics, tvBijiContent, tvDianzan, tvSeeQuanwen, tvTime, tvUserName, tvZhuanfa,
          viewBottomLine);
    }
    // id holds whichever lookup broke out; it is R.id.tv_dianzan when the first five views exist
    // and that one does not. Its package- and type-qualified resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
