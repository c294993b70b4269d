/*
 * Binds the activity_comment_details layout, whose root is a ConstraintLayout, to eighteen final
 * view fields. These cover text views, image views, linear layouts and several app-specific view
 * types. Either inflate overload produces the tree and delegates to bind, which resolves the
 * eighteen ids one after another and calls the private constructor only when every one resolved.
 * Callers therefore get either a fully populated binding or a NullPointerException naming the
 * first absent id, never a binding with gaps.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AnswerPictureView;
import com.alraren.ruizhidian.view.AnswerQuestionAudioLayout;
import com.alraren.ruizhidian.view.RatingView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCommentDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the inflated root to that type, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnswerQuestionAudioLayout answerAudioView;

  @NonNull
  public final AppCompatTextView answerContent;

  @NonNull
  public final AnswerPictureView answerPicture;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView book;

  @NonNull
  public final TextView bottomTeacherName;

  @NonNull
  public final TextView bottomTime;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final ImageView halfBg;

  @NonNull
  public final ImageView hideBook;

  @NonNull
  public final ImageView hideImage;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView modify;

  @NonNull
  public final LinearLayout pictureLayout;

  @NonNull
  public final RatingView rating;

  @NonNull
  public final TextView ratingContent;

  @NonNull
  public final TextView sectionName;

  private ActivityCommentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerQuestionAudioLayout answerAudioView,
      @NonNull AppCompatTextView answerContent, @NonNull AnswerPictureView answerPicture,
      @NonNull ImageView bgImage, @NonNull ImageView book, @NonNull TextView bottomTeacherName,
      @NonNull TextView bottomTime, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout gradeLayout, @NonNull ImageView halfBg, @NonNull ImageView hideBook,
      @NonNull ImageView hideImage, @NonNull ShapeableImageView icon, @NonNull TextView modify,
      @NonNull LinearLayout pictureLayout, @NonNull RatingView rating,
      @NonNull TextView ratingContent, @NonNull TextView sectionName) {
    this.root = rootView;
    this.answerAudioView = answerAudioView;
    this.answerContent = answerContent;
    this.answerPicture = answerPicture;
    this.bgImage = bgImage;
    this.book = book;
    this.bottomTeacherName = bottomTeacherName;
    this.bottomTime = bottomTime;
    this.centerLayout = centerLayout;
    this.gradeLayout = gradeLayout;
    this.halfBg = halfBg;
    this.hideBook = hideBook;
    this.hideImage = hideImage;
    this.icon = icon;
    this.modify = modify;
    this.pictureLayout = pictureLayout;
    this.rating = rating;
    this.ratingContent = ratingContent;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is fixed to false here, and the
    // explicit addView below attaches when asked. This keeps the returned view equal to the layout
    // root, which bind needs. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The block label doubles as the error path: every null result breaks out with id still set to
    // the id just searched. For example, if every view up to hide_book exists but hide_image is
    // absent, eleven lookups succeed and the twelfth breaks. The message then names hide_image,
    // and icon and the views after it are not searched.
    missingId: {
      id = R.id.answer_audio_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches, so an id placed only on the root counts as missing.
      AnswerQuestionAudioLayout answerAudioView = ViewBindings.findChildViewById(rootView, id);
      if (answerAudioView == null) {
        break missingId;
      }

      id = R.id.answerContent;
      // The generic result is checked against the declared type only when it is assigned here. A
      // view under this id of another type raises ClassCastException rather than the missing-view
      // error.
      AppCompatTextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answer_picture;
      AnswerPictureView answerPicture = ViewBindings.findChildViewById(rootView, id);
      if (answerPicture == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.book;
      ImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.bottom_teacher_name;
      TextView bottomTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (bottomTeacherName == null) {
        break missingId;
      }

      id = R.id.bottom_time;
      TextView bottomTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomTime == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.half_bg;
      ImageView halfBg = ViewBindings.findChildViewById(rootView, id);
      if (halfBg == null) {
        break missingId;
      }

      id = R.id.hide_book;
      ImageView hideBook = ViewBindings.findChildViewById(rootView, id);
      if (hideBook == null) {
        break missingId;
      }

      id = R.id.hide_image;
      ImageView hideImage = ViewBindings.findChildViewById(rootView, id);
      if (hideImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      LinearLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingContent;
      TextView ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // Every local here is non-null because each null lookup left the block; the cast throws
      // ClassCastException for any root that is not a ConstraintLayout.
      return new ActivityCommentDetailsBinding((ConstraintLayout) rootView, answerAudioView,
          answerContent, answerPicture, bgImage, book, bottomTeacherName, bottomTime, centerLayout,
          gradeLayout, halfBg, hideBook, hideImage, icon, modify, pictureLayout, rating,
          ratingContent, sectionName);
    }
    // Runs only after a break, so id is the first missing one; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
