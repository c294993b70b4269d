/*
 * Gives typed access to eighteen views of the activity_course_evaluate_poster layout, whose root
 * is a ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up each
 * id in the order the fields are declared and stops at the first one not found. Only when all
 * eighteen are present does bind call the private constructor, which stores each view in a final
 * field. After that the binding holds no other state and does not query the tree again.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityCourseEvaluatePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomShareLl;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final RCImageView ivCoursePic;

  @NonNull
  public final RCImageView ivMineHead;

  @NonNull
  public final ImageView ivPosterLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRuizhidian;

  @NonNull
  public final ImageView ivTuzi;

  @NonNull
  public final LinearLayout llShareContent;

  @NonNull
  public final NestedScrollView nsvPoster;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvShareBijiContent;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Takes the views by position, and many share a type: five LinearLayouts, five TextViews, four
   * ImageViews and two RCImageViews. Swapping two arguments of the same type would still compile
   * and would silently put the wrong view in a field.
   */
  private ActivityCourseEvaluatePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomShareLl, @NonNull TextView cancelView,
      @NonNull FrameLayout flHead, @NonNull LinearLayout friendContainer,
      @NonNull RCImageView ivCoursePic, @NonNull RCImageView ivMineHead,
      @NonNull ImageView ivPosterLogo, @NonNull ImageView ivQrcode, @NonNull ImageView ivRuizhidian,
      @NonNull ImageView ivTuzi, @NonNull LinearLayout llShareContent,
      @NonNull NestedScrollView nsvPoster, @NonNull LinearLayout saveLocal,
      @NonNull TextView tvCourseName, @NonNull TextView tvShareBijiContent,
      @NonNull TextView tvShareTitle, @NonNull TextView tvUserName,
      @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.bottomShareLl = bottomShareLl;
    this.cancelView = cancelView;
    this.flHead = flHead;
    this.friendContainer = friendContainer;
    this.ivCoursePic = ivCoursePic;
    this.ivMineHead = ivMineHead;
    this.ivPosterLogo = ivPosterLogo;
    this.ivQrcode = ivQrcode;
    this.ivRuizhidian = ivRuizhidian;
    this.ivTuzi = ivTuzi;
    this.llShareContent = llShareContent;
    this.nsvPoster = nsvPoster;
    this.saveLocal = saveLocal;
    this.tvCourseName = tvCourseName;
    this.tvShareBijiContent = tvShareBijiContent;
    this.tvShareTitle = tvShareTitle;
    this.tvUserName = tvUserName;
    this.wxContainer = wxContainer;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast bind applies to it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCourseEvaluatePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseEvaluatePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Attaching is done separately
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_evaluate_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseEvaluatePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eighteen lookups, a layout missing several ids reports only the earliest in this order.
    // For example, lacking both cancel_view and wx_container, the message names cancel_view, and
    // the ids after it are never searched.
    missingId: {
      id = R.id.bottomShareLl;
      LinearLayout bottomShareLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLl == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      // The generic lookup result is cast to the declared type, so a view with this id but an
      // unrelated class throws ClassCastException rather than breaking out of the block.
      RCImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      RCImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_poster_logo;
      ImageView ivPosterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_ruizhidian;
      ImageView ivRuizhidian = ViewBindings.findChildViewById(rootView, id);
      if (ivRuizhidian == null) {
        break missingId;
      }

      id = R.id.iv_tuzi;
      ImageView ivTuzi = ViewBindings.findChildViewById(rootView, id);
      if (ivTuzi == null) {
        break missingId;
      }

      id = R.id.ll_share_content;
      LinearLayout llShareContent = ViewBindings.findChildViewById(rootView, id);
      if (llShareContent == null) {
        break missingId;
      }

      id = R.id.nsv_poster;
      NestedScrollView nsvPoster = ViewBindings.findChildViewById(rootView, id);
      if (nsvPoster == null) {
        break missingId;
      }

      id = R.id.save_local;
      LinearLayout saveLocal = ViewBindings.findChildViewById(rootView, id);
      if (saveLocal == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_share_biji_content;
      TextView tvShareBijiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBijiContent == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly, since
      // same-typed neighbours such as tvShareTitle and tvUserName would compile if swapped. The
      // cast also requires the root to be a ConstraintLayout.
      return new ActivityCourseEvaluatePosterBinding((ConstraintLayout) rootView, bottomShareLl,
          cancelView, flHead, friendContainer, ivCoursePic, ivMineHead, ivPosterLogo, ivQrcode,
          ivRuizhidian, ivTuzi, llShareContent, nsvPoster, saveLocal, tvCourseName,
          tvShareBijiContent, tvShareTitle, tvUserName, wxContainer);
    }
    // Converts the id held at the break into its full resource name, so the exception names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
