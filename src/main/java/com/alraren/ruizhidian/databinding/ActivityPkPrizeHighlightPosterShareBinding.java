/*
 * Binds the activity_pk_prize_highlight_poster_share layout, whose root is a ConstraintLayout, to
 * twenty required child views: eight TextViews, three ImageViews, six LinearLayout rows, two
 * poster containers and one plain View. Both inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and delegate to bind. bind looks up the children one
 * after another in a fixed order and stops at the first absent one, throwing with its resource
 * name. A constructed binding therefore has every field non-null, and the private constructor
 * leaves bind as the only way to get one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityPkPrizeHighlightPosterShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout separate from the root, found among the root's descendants by
   * R.id.cl_poster_content.
   */
  @NonNull
  public final ConstraintLayout clPosterContent;

  @NonNull
  public final TextView currentPkPunchSizeTv;

  @NonNull
  public final TextView currentPkSizeTv;

  @NonNull
  public final FrameLayout flPosterContent;

  @NonNull
  public final ImageView ivCoursePicture;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final LinearLayout llCurrentpk;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llSavePicture;

  @NonNull
  public final LinearLayout llTotalPk;

  @NonNull
  public final LinearLayout llWxFriendShare;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final ImageView posterQrCodeIv;

  @NonNull
  public final TextView prizeDescTv;

  @NonNull
  public final TextView relationCourseNameTv;

  @NonNull
  public final TextView totalPkSizeTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View and bound from R.id.view, so a caller needs a cast before using any
   * subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow the field declaration order, which is also the order bind passes them;
   * swapping two arguments of the same type, such as two of the eight TextViews, would compile but
   * put views in the wrong fields.
   */
  private ActivityPkPrizeHighlightPosterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPosterContent, @NonNull TextView currentPkPunchSizeTv,
      @NonNull TextView currentPkSizeTv, @NonNull FrameLayout flPosterContent,
      @NonNull ImageView ivCoursePicture, @NonNull ImageView ivHeadPortrait,
      @NonNull LinearLayout llCurrentpk, @NonNull LinearLayout llQrcode,
      @NonNull LinearLayout llSavePicture, @NonNull LinearLayout llTotalPk,
      @NonNull LinearLayout llWxFriendShare, @NonNull LinearLayout llWxShare,
      @NonNull ImageView posterQrCodeIv, @NonNull TextView prizeDescTv,
      @NonNull TextView relationCourseNameTv, @NonNull TextView totalPkSizeTv,
      @NonNull TextView tvCancel, @NonNull TextView tvCourseName, @NonNull TextView tvUserName,
      @NonNull View view) {
    this.rootView = rootView;
    this.clPosterContent = clPosterContent;
    this.currentPkPunchSizeTv = currentPkPunchSizeTv;
    this.currentPkSizeTv = currentPkSizeTv;
    this.flPosterContent = flPosterContent;
    this.ivCoursePicture = ivCoursePicture;
    this.ivHeadPortrait = ivHeadPortrait;
    this.llCurrentpk = llCurrentpk;
    this.llQrcode = llQrcode;
    this.llSavePicture = llSavePicture;
    this.llTotalPk = llTotalPk;
    this.llWxFriendShare = llWxFriendShare;
    this.llWxShare = llWxShare;
    this.posterQrCodeIv = posterQrCodeIv;
    this.prizeDescTv = prizeDescTv;
    this.relationCourseNameTv = relationCourseNameTv;
    this.totalPkSizeTv = totalPkSizeTv;
    this.tvCancel = tvCancel;
    this.tvCourseName = tvCourseName;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkPrizeHighlightPosterShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkPrizeHighlightPosterShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the root stays the inflated
    // ConstraintLayout even when attachToParent is true; a null parent with attachToParent true
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_pk_prize_highlight_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkPrizeHighlightPosterShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below; id is
    // reassigned before each lookup, so at the jump it holds exactly the ID that failed.
    missingId: {
      id = R.id.cl_poster_content;
      ConstraintLayout clPosterContent = ViewBindings.findChildViewById(rootView, id);
      if (clPosterContent == null) {
        break missingId;
      }

      id = R.id.currentPkPunchSizeTv;
      TextView currentPkPunchSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPkPunchSizeTv == null) {
        break missingId;
      }

      id = R.id.currentPkSizeTv;
      TextView currentPkSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPkSizeTv == null) {
        break missingId;
      }

      id = R.id.fl_poster_content;
      FrameLayout flPosterContent = ViewBindings.findChildViewById(rootView, id);
      if (flPosterContent == null) {
        break missingId;
      }

      id = R.id.iv_course_picture;
      ImageView ivCoursePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePicture == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.ll_currentpk;
      LinearLayout llCurrentpk = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentpk == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_save_picture;
      LinearLayout llSavePicture = ViewBindings.findChildViewById(rootView, id);
      if (llSavePicture == null) {
        break missingId;
      }

      id = R.id.ll_total_pk;
      LinearLayout llTotalPk = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPk == null) {
        break missingId;
      }

      id = R.id.ll_wx_friend_share;
      LinearLayout llWxFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxFriendShare == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxShare == null) {
        break missingId;
      }

      // The order matters for diagnosis: if both posterQrCodeIv and tv_cancel were absent, only
      // posterQrCodeIv would be reported, and the layout would fail again on tv_cancel once that
      // was fixed.
      id = R.id.posterQrCodeIv;
      ImageView posterQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (posterQrCodeIv == null) {
        break missingId;
      }

      id = R.id.prizeDescTv;
      TextView prizeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescTv == null) {
        break missingId;
      }

      id = R.id.relationCourseNameTv;
      TextView relationCourseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relationCourseNameTv == null) {
        break missingId;
      }

      id = R.id.totalPkSizeTv;
      TextView totalPkSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPkSizeTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This ID is looked up as a plain View, so a widget of any type carrying R.id.view satisfies
      // the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; the root cast throws
      // ClassCastException if the view given to bind is not a ConstraintLayout, even after all
      // twenty lookups have succeeded.
      return new ActivityPkPrizeHighlightPosterShareBinding((ConstraintLayout) rootView,
          clPosterContent, currentPkPunchSizeTv, currentPkSizeTv, flPosterContent, ivCoursePicture,
          ivHeadPortrait, llCurrentpk, llQrcode, llSavePicture, llTotalPk, llWxFriendShare,
          llWxShare, posterQrCodeIv, prizeDescTv, relationCourseNameTv, totalPkSizeTv, tvCancel,
          tvCourseName, tvUserName, view);
    }
    // Reached only through a break; getResourceName gives package:id/entry text, so when the
    // QR-code row is absent the message ends in id/ll_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
