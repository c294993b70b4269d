/*
 * Binds the views of the activity_share_course_data layout to public final fields. Its 20 required
 * children overlap heavily with the biji share binding: this one adds cancel_view, iv_content and
 * tv_content, and has no ll_share_biji_pics or tv_share_biji_content. Both inflate overloads build
 * the tree and delegate to bind, which resolves every child by id in a set order before calling
 * the private constructor. A single missing child makes bind throw instead of returning, and the
 * error names the first id whose lookup failed.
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

public final class ActivityShareCourseDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, which
   * throws ClassCastException if the layout's root is some other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottomShareLl even though the field is named bottomShareLayout; id-based
   * lookups elsewhere need the id's own name.
   */
  @NonNull
  public final LinearLayout bottomShareLayout;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final ImageView ivContent;

  /**
   * Declared as RCImageView, as is ivMineHead; the generic lookup in bind casts to this type on
   * assignment, so a layout declaring a different class fails there.
   */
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
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLectureName;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Private so that every instance passes through bind's null checks first; the body only copies
   * the 21 arguments into fields.
   */
  private ActivityShareCourseDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomShareLl, @NonNull TextView cancelView,
      @NonNull FrameLayout flHead, @NonNull LinearLayout friendContainer,
      @NonNull ImageView ivContent, @NonNull RCImageView ivCoursePic,
      @NonNull RCImageView ivMineHead, @NonNull ImageView ivPosterLogo, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRuizhidian, @NonNull ImageView ivTuzi,
      @NonNull LinearLayout llShareContent, @NonNull NestedScrollView nsvPoster,
      @NonNull LinearLayout saveLocal, @NonNull TextView tvContent, @NonNull TextView tvCourseName,
      @NonNull TextView tvLectureName, @NonNull TextView tvShareTitle, @NonNull TextView tvUserName,
      @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.bottomShareLayout = bottomShareLl;
    this.cancelView = cancelView;
    this.flHead = flHead;
    this.friendContainer = friendContainer;
    this.ivContent = ivContent;
    this.ivCoursePic = ivCoursePic;
    this.ivMineHead = ivMineHead;
    this.ivPosterLogo = ivPosterLogo;
    this.ivQrcode = ivQrcode;
    this.ivRuizhidian = ivRuizhidian;
    this.ivTuzi = ivTuzi;
    this.llShareContent = llShareContent;
    this.nsvPoster = nsvPoster;
    this.saveLocal = saveLocal;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvLectureName = tvLectureName;
    this.tvShareTitle = tvShareTitle;
    this.tvUserName = tvUserName;
    this.wxContainer = wxContainer;
  }

  /**
   * Returns the root received by bind, typed as ConstraintLayout because of the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root's layout attributes unresolved against any container;
   * prefer the three-argument overload when the parent is known.
   */
  @NonNull
  public static ActivityShareCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create fitting layout params; attaching
    // is done by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_course_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after the optional addView, so they run on the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityShareCourseDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id still
    // set to the failed lookup. For example, if tv_content is missing, the 14 lookups before it
    // pass, id equals R.id.tv_content at the break, and the five views after it are not searched.
    missingId: {
      id = R.id.bottomShareLl;
      // findChildViewById looks only among rootView's descendants; a rootView that is not a
      // ViewGroup yields null here and goes straight to the error path.
      LinearLayout bottomShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLayout == null) {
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

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_lecture_name;
      TextView tvLectureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureName == null) {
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

      // Reached only after all 20 lookups found their views.
      return new ActivityShareCourseDataBinding((ConstraintLayout) rootView, bottomShareLayout,
          cancelView, flHead, friendContainer, ivContent, ivCoursePic, ivMineHead, ivPosterLogo,
          ivQrcode, ivRuizhidian, ivTuzi, llShareContent, nsvPoster, saveLocal, tvContent,
          tvCourseName, tvLectureName, tvShareTitle, tvUserName, wxContainer);
    }
    // getResourceName converts the numeric id into its package:type/entry form so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
