/*
 * Binds the views of the activity_share_course_biji layout to public final fields, so callers
 * reach them without their own id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each of the 19 required children by id in a fixed order, then
 * passes them with the root to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. If any child is missing, no binding is made and bind throws, naming the
 * first id that failed.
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

public final class ActivityShareCourseBijiBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; bind casts the root to ConstraintLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id R.id.bottomShareLl, so the field name and the id differ; code
   * that looks this view up by id must use bottomShareLl.
   */
  @NonNull
  public final LinearLayout bottomShareLayout;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final LinearLayout friendContainer;

  /**
   * Typed as RCImageView, like ivMineHead; the lookup in bind casts to this class on assignment,
   * so the layout must declare the view with it.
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
  public final LinearLayout llShareBijiPics;

  @NonNull
  public final LinearLayout llShareContent;

  @NonNull
  public final NestedScrollView nsvPoster;

  @NonNull
  public final LinearLayout saveLocal;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLectureName;

  @NonNull
  public final TextView tvShareBijiContent;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor just stores each argument in its field.
   */
  private ActivityShareCourseBijiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomShareLl, @NonNull FrameLayout flHead,
      @NonNull LinearLayout friendContainer, @NonNull RCImageView ivCoursePic,
      @NonNull RCImageView ivMineHead, @NonNull ImageView ivPosterLogo, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRuizhidian, @NonNull ImageView ivTuzi,
      @NonNull LinearLayout llShareBijiPics, @NonNull LinearLayout llShareContent,
      @NonNull NestedScrollView nsvPoster, @NonNull LinearLayout saveLocal,
      @NonNull TextView tvCourseName, @NonNull TextView tvLectureName,
      @NonNull TextView tvShareBijiContent, @NonNull TextView tvShareTitle,
      @NonNull TextView tvUserName, @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.bottomShareLayout = bottomShareLl;
    this.flHead = flHead;
    this.friendContainer = friendContainer;
    this.ivCoursePic = ivCoursePic;
    this.ivMineHead = ivMineHead;
    this.ivPosterLogo = ivPosterLogo;
    this.ivQrcode = ivQrcode;
    this.ivRuizhidian = ivRuizhidian;
    this.ivTuzi = ivTuzi;
    this.llShareBijiPics = llShareBijiPics;
    this.llShareContent = llShareContent;
    this.nsvPoster = nsvPoster;
    this.saveLocal = saveLocal;
    this.tvCourseName = tvCourseName;
    this.tvLectureName = tvLectureName;
    this.tvShareBijiContent = tvShareBijiContent;
    this.tvShareTitle = tvShareTitle;
    this.tvUserName = tvUserName;
    this.wxContainer = wxContainer;
  }

  /**
   * Returns the exact root passed to bind, with the narrower ConstraintLayout type that the cast
   * in bind allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's XML layout attributes
   * against; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivityShareCourseBijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCourseBijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from that parent while this method decides about adding it; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_share_course_biji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityShareCourseBijiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and landing on the
    // error path, where id still holds the last id tried. For example, if iv_qrcode is absent, the
    // six lookups before it succeed, id is R.id.iv_qrcode at the break, and the later views are
    // never searched for.
    missingId: {
      id = R.id.bottomShareLl;
      // findChildViewById searches the descendants of rootView, not rootView itself; if rootView
      // is not a ViewGroup it finds nothing, so this first check fails.
      LinearLayout bottomShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareLayout == null) {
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

      id = R.id.ll_share_biji_pics;
      LinearLayout llShareBijiPics = ViewBindings.findChildViewById(rootView, id);
      if (llShareBijiPics == null) {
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

      id = R.id.tv_lecture_name;
      TextView tvLectureName = ViewBindings.findChildViewById(rootView, id);
      if (tvLectureName == null) {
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

      // Reached only when all 19 lookups returned a view.
      return new ActivityShareCourseBijiBinding((ConstraintLayout) rootView, bottomShareLayout,
          flHead, friendContainer, ivCoursePic, ivMineHead, ivPosterLogo, ivQrcode, ivRuizhidian,
          ivTuzi, llShareBijiPics, llShareContent, nsvPoster, saveLocal, tvCourseName, tvLectureName,
          tvShareBijiContent, tvShareTitle, tvUserName, wxContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller of the @NonNull bind never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
