/*
 * Binds the course poster share screen's layout and holds its views. Both inflate methods load the
 * layout and pass the root to bind. bind looks up sixteen child views by resource id and keeps
 * them in final public fields. The constructor is private, so an instance exists only after bind
 * has found every one of those views. The first view that is absent makes bind throw, so no
 * instance is left with holes. The root must be a ConstraintLayout, because bind casts it before
 * storing it for getRoot.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityCoursePosterShareBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out only through getRoot. It is the same object
   * passed to bind, after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPosterContent;

  @NonNull
  public final FrameLayout flCoursePicture;

  @NonNull
  public final FrameLayout flPosterContent;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCoursePicture;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed RCImageView, so the view at R.id.iv_qr_code must be that class. findChildViewById is
   * generic, so any other view type fails with ClassCastException at the assignment in bind, not
   * when the field is later used.
   */
  @NonNull
  public final RCImageView ivQrCode;

  @NonNull
  public final LinearLayout llSavePicture;

  @NonNull
  public final LinearLayout llWxFriendShare;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourseDescribe;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvUserName;

  /**
   * A plain View, looked up under the resource id named view. Any view subclass in the layout
   * satisfies it.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after it has confirmed each argument is present, so the constructor
   * stores the references as given without checks.
   */
  private ActivityCoursePosterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPosterContent, @NonNull FrameLayout flCoursePicture,
      @NonNull FrameLayout flPosterContent, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivCoursePicture, @NonNull ImageView ivHeadPortrait,
      @NonNull ImageView ivIcon, @NonNull RCImageView ivQrCode, @NonNull LinearLayout llSavePicture,
      @NonNull LinearLayout llWxFriendShare, @NonNull LinearLayout llWxShare,
      @NonNull TextView tvCancel, @NonNull TextView tvCourseDescribe, @NonNull TextView tvCourseName,
      @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.clPosterContent = clPosterContent;
    this.flCoursePicture = flCoursePicture;
    this.flPosterContent = flPosterContent;
    this.ivAppIcon = ivAppIcon;
    this.ivCoursePicture = ivCoursePicture;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.llSavePicture = llSavePicture;
    this.llWxFriendShare = llWxFriendShare;
    this.llWxShare = llWxShare;
    this.tvCancel = tvCancel;
    this.tvCourseDescribe = tvCourseDescribe;
    this.tvCourseName = tvCourseName;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  /**
   * Returns the same ConstraintLayout that bind received; callers usually pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, the root's own
   * layout_ params from the XML are not turned into LayoutParams until something adds it to a
   * container.
   */
  @NonNull
  public static ActivityCoursePosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityCoursePosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // Attaching stays false here and is done by hand below, so the root is added once and bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order and stops at the first absent one. For example, if tv_cancel is
   * missing, the eleven lookups before it succeed, id is left as R.id.tv_cancel, and the exception
   * message ends with a resource name in package:type/entry form, ending in id/tv_cancel.
   */
  @NonNull
  public static ActivityCoursePosterShareBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cl_poster_content;
      ConstraintLayout clPosterContent = ViewBindings.findChildViewById(rootView, id);
      if (clPosterContent == null) {
        break missingId;
      }

      id = R.id.fl_course_picture;
      FrameLayout flCoursePicture = ViewBindings.findChildViewById(rootView, id);
      if (flCoursePicture == null) {
        break missingId;
      }

      id = R.id.fl_poster_content;
      FrameLayout flPosterContent = ViewBindings.findChildViewById(rootView, id);
      if (flPosterContent == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RCImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_save_picture;
      LinearLayout llSavePicture = ViewBindings.findChildViewById(rootView, id);
      if (llSavePicture == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_describe;
      TextView tvCourseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDescribe == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast works only when the layout's top element is a ConstraintLayout; any other root
      // type throws ClassCastException here, even with every child view present.
      return new ActivityCoursePosterShareBinding((ConstraintLayout) rootView, clPosterContent,
          flCoursePicture, flPosterContent, ivAppIcon, ivCoursePicture, ivHeadPortrait, ivIcon,
          ivQrCode, llSavePicture, llWxFriendShare, llWxShare, tvCancel, tvCourseDescribe,
          tvCourseName, tvUserName, view);
    }
    // Reached only through a break, so id is the resource id of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that names the resource, not as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
