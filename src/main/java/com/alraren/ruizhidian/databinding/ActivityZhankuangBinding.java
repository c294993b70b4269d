/*
 * Binds the zhankuang layout, whose root is a NestedScrollView, to 35 typed public fields: card
 * buttons, image views, left and right progress bars, four of them with FrameLayout companions,
 * linear layouts and text views. inflate builds the tree and hands it to bind, which looks each
 * child up by ID in declaration order and stops at the first absent one, throwing with its
 * resource name. rlOutParent is not looked up; it is the root cast again, so it and getRoot return
 * the same object. A binding is returned only once every field is non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

/**
 * A view binding for {@code activity_zhankuang.xml} layout.
 */
public final class ActivityZhankuangBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; rlOutParent refers to this same NestedScrollView
   * instance.
   */
  @NonNull
  private final NestedScrollView root;

  /**
   * Both buttons are CardView instances found by the snake_case IDs btn_review and btn_share; the
   * field names are their camelCase forms.
   */
  @NonNull
  public final CardView btnReview;

  @NonNull
  public final CardView btnShare;

  @NonNull
  public final ImageView ivClose;

  /**
   * RCImageView is a view class from this app's own view package; bind assigns the found view to
   * this type, so a view of another class under iv_mine_head fails with ClassCastException.
   */
  @NonNull
  public final RCImageView ivMineHead;

  @NonNull
  public final RCImageView ivRivalHead;

  @NonNull
  public final ImageView ivZhankuangStatus;

  @NonNull
  public final LinearLayout llQrcode;

  @NonNull
  public final LinearLayout llZhankuangContent;

  /**
   * Each of the four question number progress bars has a FrameLayout field of the same name plus
   * Fl, looked up by a separate ID ending in _fl, so bar and FrameLayout are distinct views.
   */
  @NonNull
  public final ProgressBar pbQuestionNumCorrectLeft;

  @NonNull
  public final FrameLayout pbQuestionNumCorrectLeftFl;

  @NonNull
  public final ProgressBar pbQuestionNumCorrectRight;

  @NonNull
  public final FrameLayout pbQuestionNumCorrectRightFl;

  @NonNull
  public final ProgressBar pbQuestionNumLeft;

  @NonNull
  public final FrameLayout pbQuestionNumLeftFl;

  @NonNull
  public final ProgressBar pbQuestionNumRight;

  @NonNull
  public final FrameLayout pbQuestionNumRightFl;

  /**
   * Score and time bars have no FrameLayout field; text views with the same stems, such as
   * tvScoreLeft, appear further down.
   */
  @NonNull
  public final ProgressBar pbScoreLeft;

  @NonNull
  public final ProgressBar pbScoreRight;

  @NonNull
  public final ProgressBar pbTimeLeft;

  @NonNull
  public final ProgressBar pbTimeRight;

  /**
   * Found by the ID qrCodeIv, which unlike most IDs here is camelCase, so the field name equals
   * the ID name.
   */
  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView relationCourseNameTv;

  @NonNull
  public final RelativeLayout rlBtnParent;

  /**
   * Not looked up by ID: bind sets it to the root itself, so changes made through it or through
   * getRoot affect one view.
   */
  @NonNull
  public final NestedScrollView rlOutParent;

  @NonNull
  public final TextView tvCorrectNumLeft;

  @NonNull
  public final TextView tvCorrectNumRight;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvQuestionNumLeft;

  @NonNull
  public final TextView tvQuestionNumRight;

  @NonNull
  public final TextView tvScoreLeft;

  @NonNull
  public final TextView tvScoreRight;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeRight;

  @NonNull
  public final TextView tvZhankuangTip;

  /**
   * Private: instances come only from bind, which supplies every argument non-null; the
   * constructor just stores them.
   */
  private ActivityZhankuangBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView btnReview, @NonNull CardView btnShare, @NonNull ImageView ivClose,
      @NonNull RCImageView ivMineHead, @NonNull RCImageView ivRivalHead,
      @NonNull ImageView ivZhankuangStatus, @NonNull LinearLayout llQrcode,
      @NonNull LinearLayout llZhankuangContent,
      @NonNull ProgressBar pbQuestionNumCorrectLeft,
      @NonNull FrameLayout pbQuestionNumCorrectLeftFl,
      @NonNull ProgressBar pbQuestionNumCorrectRight,
      @NonNull FrameLayout pbQuestionNumCorrectRightFl, @NonNull ProgressBar pbQuestionNumLeft,
      @NonNull FrameLayout pbQuestionNumLeftFl, @NonNull ProgressBar pbQuestionNumRight,
      @NonNull FrameLayout pbQuestionNumRightFl, @NonNull ProgressBar pbScoreLeft,
      @NonNull ProgressBar pbScoreRight, @NonNull ProgressBar pbTimeLeft,
      @NonNull ProgressBar pbTimeRight, @NonNull ImageView qrCodeIv,
      @NonNull TextView relationCourseNameTv, @NonNull RelativeLayout rlBtnParent,
      @NonNull NestedScrollView rlOutParent, @NonNull TextView tvCorrectNumLeft,
      @NonNull TextView tvCorrectNumRight, @NonNull TextView tvMineName,
      @NonNull TextView tvOtherName, @NonNull TextView tvQuestionNumLeft,
      @NonNull TextView tvQuestionNumRight, @NonNull TextView tvScoreLeft,
      @NonNull TextView tvScoreRight, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvTimeRight, @NonNull TextView tvZhankuangTip) {
    this.root = rootView;
    this.btnReview = btnReview;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.ivMineHead = ivMineHead;
    this.ivRivalHead = ivRivalHead;
    this.ivZhankuangStatus = ivZhankuangStatus;
    this.llQrcode = llQrcode;
    this.llZhankuangContent = llZhankuangContent;
    this.pbQuestionNumCorrectLeft = pbQuestionNumCorrectLeft;
    this.pbQuestionNumCorrectLeftFl = pbQuestionNumCorrectLeftFl;
    this.pbQuestionNumCorrectRight = pbQuestionNumCorrectRight;
    this.pbQuestionNumCorrectRightFl = pbQuestionNumCorrectRightFl;
    this.pbQuestionNumLeft = pbQuestionNumLeft;
    this.pbQuestionNumLeftFl = pbQuestionNumLeftFl;
    this.pbQuestionNumRight = pbQuestionNumRight;
    this.pbQuestionNumRightFl = pbQuestionNumRightFl;
    this.pbScoreLeft = pbScoreLeft;
    this.pbScoreRight = pbScoreRight;
    this.pbTimeLeft = pbTimeLeft;
    this.pbTimeRight = pbTimeRight;
    this.qrCodeIv = qrCodeIv;
    this.relationCourseNameTv = relationCourseNameTv;
    this.rlBtnParent = rlBtnParent;
    this.rlOutParent = rlOutParent;
    this.tvCorrectNumLeft = tvCorrectNumLeft;
    this.tvCorrectNumRight = tvCorrectNumRight;
    this.tvMineName = tvMineName;
    this.tvOtherName = tvOtherName;
    this.tvQuestionNumLeft = tvQuestionNumLeft;
    this.tvQuestionNumRight = tvQuestionNumRight;
    this.tvScoreLeft = tvScoreLeft;
    this.tvScoreRight = tvScoreRight;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeRight = tvTimeRight;
    this.tvZhankuangTip = tvZhankuangTip;
  }

  /**
   * Returns the same instance the NestedScrollView cast produced in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityZhankuangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhankuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment is done below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zhankuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere; it only reads views and never changes the
   * hierarchy.
   */
  @NonNull
  public static ActivityZhankuangBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves id at that lookup's ID,
    // while full success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is reassigned before each lookup so that, at the break, it names the view that was not
      // found.
      id = R.id.btn_review;
      // findChildViewById searches views below the root and returns null when no descendant has
      // the ID; its generic result is cast to the declared type on assignment.
      CardView btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.btn_share;
      CardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      RCImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_rival_head;
      RCImageView ivRivalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalHead == null) {
        break missingId;
      }

      id = R.id.iv_zhankuang_status;
      ImageView ivZhankuangStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivZhankuangStatus == null) {
        break missingId;
      }

      id = R.id.ll_qrcode;
      LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llQrcode == null) {
        break missingId;
      }

      id = R.id.ll_zhankuang_content;
      LinearLayout llZhankuangContent = ViewBindings.findChildViewById(rootView, id);
      if (llZhankuangContent == null) {
        break missingId;
      }

      // Each left and right correct count bar is checked before its FrameLayout; if both are
      // absent, the bar's ID is the one reported.
      id = R.id.pb_question_num_correct_left;
      ProgressBar pbQuestionNumCorrectLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumCorrectLeft == null) {
        break missingId;
      }

      id = R.id.pb_question_num_correct_left_fl;
      FrameLayout pbQuestionNumCorrectLeftFl = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumCorrectLeftFl == null) {
        break missingId;
      }

      id = R.id.pb_question_num_correct_right;
      ProgressBar pbQuestionNumCorrectRight = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumCorrectRight == null) {
        break missingId;
      }

      id = R.id.pb_question_num_correct_right_fl;
      FrameLayout pbQuestionNumCorrectRightFl = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumCorrectRightFl == null) {
        break missingId;
      }

      id = R.id.pb_question_num_left;
      ProgressBar pbQuestionNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumLeft == null) {
        break missingId;
      }

      id = R.id.pb_question_num_left_fl;
      FrameLayout pbQuestionNumLeftFl = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumLeftFl == null) {
        break missingId;
      }

      id = R.id.pb_question_num_right;
      ProgressBar pbQuestionNumRight = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumRight == null) {
        break missingId;
      }

      id = R.id.pb_question_num_right_fl;
      FrameLayout pbQuestionNumRightFl = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumRightFl == null) {
        break missingId;
      }

      id = R.id.pb_score_left;
      ProgressBar pbScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreLeft == null) {
        break missingId;
      }

      id = R.id.pb_score_right;
      ProgressBar pbScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (pbScoreRight == null) {
        break missingId;
      }

      id = R.id.pb_time_left;
      ProgressBar pbTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbTimeLeft == null) {
        break missingId;
      }

      id = R.id.pb_time_right;
      ProgressBar pbTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (pbTimeRight == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.relationCourseNameTv;
      TextView relationCourseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relationCourseNameTv == null) {
        break missingId;
      }

      // rl_btn_parent is the last lookup before rlOutParent; because rlOutParent comes from the
      // root and cannot be missing, the next ID checked is tv_correct_num_left.
      id = R.id.rl_btn_parent;
      RelativeLayout rlBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnParent == null) {
        break missingId;
      }

      // The root view itself is the outer scroll container.
      NestedScrollView rlOutParent = (NestedScrollView) rootView;

      // id still holds rl_btn_parent until this assignment, but no break sits in between, so that
      // ID is reported only if its own lookup failed.
      id = R.id.tv_correct_num_left;
      TextView tvCorrectNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_correct_num_right;
      TextView tvCorrectNumRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNumRight == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_question_num_left;
      TextView tvQuestionNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_question_num_right;
      TextView tvQuestionNumRight = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumRight == null) {
        break missingId;
      }

      id = R.id.tv_score_left;
      TextView tvScoreLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLeft == null) {
        break missingId;
      }

      id = R.id.tv_score_right;
      TextView tvScoreRight = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRight == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_time_right;
      TextView tvTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRight == null) {
        break missingId;
      }

      // Last required view; once it is found, all 34 looked-up views plus the root are known to be
      // non-null.
      id = R.id.tv_zhankuang_tip;
      TextView tvZhankuangTip = ViewBindings.findChildViewById(rootView, id);
      if (tvZhankuangTip == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once through rlOutParent, so both fields share
      // one instance.
      return new ActivityZhankuangBinding((NestedScrollView) rootView, btnReview, btnShare, ivClose,
          ivMineHead, ivRivalHead, ivZhankuangStatus, llQrcode, llZhankuangContent,
          pbQuestionNumCorrectLeft, pbQuestionNumCorrectLeftFl, pbQuestionNumCorrectRight,
          pbQuestionNumCorrectRightFl, pbQuestionNumLeft, pbQuestionNumLeftFl, pbQuestionNumRight,
          pbQuestionNumRightFl, pbScoreLeft, pbScoreRight, pbTimeLeft, pbTimeRight, qrCodeIv,
          relationCourseNameTv, rlBtnParent, rlOutParent, tvCorrectNumLeft, tvCorrectNumRight,
          tvMineName, tvOtherName, tvQuestionNumLeft, tvQuestionNumRight, tvScoreLeft,
          tvScoreRight, tvTimeLeft, tvTimeRight, tvZhankuangTip);
    }
    // Example: if every view through tv_score_left exists but tv_score_right does not, id is
    // R.id.tv_score_right and getResourceName yields its package:id/tv_score_right form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the same type the root-only bindings use for a null root, so
    // one catch covers both.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
