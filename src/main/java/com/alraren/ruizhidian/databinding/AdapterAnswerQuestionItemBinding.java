/*
 * Wraps the adapter_answer_question_item layout, whose root is a NestedScrollView, and exposes
 * twenty of its descendants as final fields. These include text views, image views, constraint
 * containers, a RecyclerView and the app's AnswerQuestionAudioView and AnswerPictureView.
 * Inflation delegates to bind, which looks each child up by id and passes them to the private
 * constructor in the same order as the field declarations. No field is nullable, so the layout
 * must contain every one of these ids, or bind throws before any binding is made.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AnswerPictureView;
import com.alraren.ruizhidian.view.AnswerQuestionAudioView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterAnswerQuestionItemBinding implements ViewBinding {
  /**
   * Root of the item tree, typed NestedScrollView because bind casts the root to it; getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView answerAgain;

  @NonNull
  public final ConstraintLayout answerStatus;

  @NonNull
  public final TextView audioUserName;

  @NonNull
  public final ImageView expendImage;

  @NonNull
  public final TextView expendText;

  @NonNull
  public final AnswerQuestionAudioView hasAnswerAudioView;

  @NonNull
  public final ConstraintLayout hasAnswerLayoutAudio;

  @NonNull
  public final ConstraintLayout hasAnswerLayoutPicText;

  @NonNull
  public final ShapeableImageView hasAnswerPicTextIcon;

  @NonNull
  public final TextView hasAnswerPicTextUserName;

  @NonNull
  public final AnswerPictureView hasAnswerPicView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ShapeableImageView iconAudio;

  @NonNull
  public final ConstraintLayout noAnswerLayout;

  @NonNull
  public final RecyclerView questionRv;

  @NonNull
  public final TextView titleAnswer;

  @NonNull
  public final ImageView titleExpend;

  @NonNull
  public final TextView titleStem;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind. Parameters follow the field order, and swapping two
   * of the same type, such as two TextViews, would compile but wire the wrong views.
   */
  private AdapterAnswerQuestionItemBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView answerAgain, @NonNull ConstraintLayout answerStatus,
      @NonNull TextView audioUserName, @NonNull ImageView expendImage, @NonNull TextView expendText,
      @NonNull AnswerQuestionAudioView hasAnswerAudioView,
      @NonNull ConstraintLayout hasAnswerLayoutAudio,
      @NonNull ConstraintLayout hasAnswerLayoutPicText,
      @NonNull ShapeableImageView hasAnswerPicTextIcon, @NonNull TextView hasAnswerPicTextUserName,
      @NonNull AnswerPictureView hasAnswerPicView, @NonNull ShapeableImageView icon,
      @NonNull ShapeableImageView iconAudio, @NonNull ConstraintLayout noAnswerLayout,
      @NonNull RecyclerView questionRv, @NonNull TextView titleAnswer,
      @NonNull ImageView titleExpend, @NonNull TextView titleStem, @NonNull LinearLayout topLayout,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.answerAgain = answerAgain;
    this.answerStatus = answerStatus;
    this.audioUserName = audioUserName;
    this.expendImage = expendImage;
    this.expendText = expendText;
    this.hasAnswerAudioView = hasAnswerAudioView;
    this.hasAnswerLayoutAudio = hasAnswerLayoutAudio;
    this.hasAnswerLayoutPicText = hasAnswerLayoutPicText;
    this.hasAnswerPicTextIcon = hasAnswerPicTextIcon;
    this.hasAnswerPicTextUserName = hasAnswerPicTextUserName;
    this.hasAnswerPicView = hasAnswerPicView;
    this.icon = icon;
    this.iconAudio = iconAudio;
    this.noAnswerLayout = noAnswerLayout;
    this.questionRv = questionRv;
    this.titleAnswer = titleAnswer;
    this.titleExpend = titleExpend;
    this.titleStem = titleStem;
    this.topLayout = topLayout;
    this.userName = userName;
  }

  /**
   * Returns the same NestedScrollView given to the constructor, narrowed from View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAnswerQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is created detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAnswerQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the layout parameters be resolved against
    // parent. Attaching, if requested, happens on the next lines and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_answer_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAnswerQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup starts from rootView rather than from another bound container, so nesting
    // inside the layout does not change how a child is found. Lookups run in field order and id is
    // set before each one. If both icon and user_name were absent, the exception would name icon,
    // since the block is left at the first failure.
    missingId: {
      id = R.id.answer_again;
      TextView answerAgain = ViewBindings.findChildViewById(rootView, id);
      if (answerAgain == null) {
        break missingId;
      }

      id = R.id.answer_status;
      ConstraintLayout answerStatus = ViewBindings.findChildViewById(rootView, id);
      if (answerStatus == null) {
        break missingId;
      }

      id = R.id.audio_user_name;
      TextView audioUserName = ViewBindings.findChildViewById(rootView, id);
      if (audioUserName == null) {
        break missingId;
      }

      id = R.id.expendImage;
      ImageView expendImage = ViewBindings.findChildViewById(rootView, id);
      if (expendImage == null) {
        break missingId;
      }

      id = R.id.expendText;
      TextView expendText = ViewBindings.findChildViewById(rootView, id);
      if (expendText == null) {
        break missingId;
      }

      id = R.id.has_answer_audio_view;
      // The lookup is generic and its result is cast to the variable's type on assignment, so a
      // view with this id but of another class throws ClassCastException instead of being reported
      // as missing.
      AnswerQuestionAudioView hasAnswerAudioView = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswerAudioView == null) {
        break missingId;
      }

      id = R.id.has_answer_layout_audio;
      ConstraintLayout hasAnswerLayoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswerLayoutAudio == null) {
        break missingId;
      }

      id = R.id.has_answer_layout_pic_text;
      ConstraintLayout hasAnswerLayoutPicText = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswerLayoutPicText == null) {
        break missingId;
      }

      id = R.id.has_answer_picText_icon;
      ShapeableImageView hasAnswerPicTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswerPicTextIcon == null) {
        break missingId;
      }

      id = R.id.has_answer_picText_user_name;
      TextView hasAnswerPicTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswerPicTextUserName == null) {
        break missingId;
      }

      // This child is typed as an app view class, so the layout must declare it with that class
      // for the assignment cast to pass.
      id = R.id.has_answer_picView;
      AnswerPictureView hasAnswerPicView = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswerPicView == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_audio;
      ShapeableImageView iconAudio = ViewBindings.findChildViewById(rootView, id);
      if (iconAudio == null) {
        break missingId;
      }

      id = R.id.no_answer_layout;
      ConstraintLayout noAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerLayout == null) {
        break missingId;
      }

      id = R.id.question_rv;
      RecyclerView questionRv = ViewBindings.findChildViewById(rootView, id);
      if (questionRv == null) {
        break missingId;
      }

      id = R.id.title_answer;
      TextView titleAnswer = ViewBindings.findChildViewById(rootView, id);
      if (titleAnswer == null) {
        break missingId;
      }

      id = R.id.title_expend;
      ImageView titleExpend = ViewBindings.findChildViewById(rootView, id);
      if (titleExpend == null) {
        break missingId;
      }

      id = R.id.title_stem;
      TextView titleStem = ViewBindings.findChildViewById(rootView, id);
      if (titleStem == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast requires the inflated root to
      // be a NestedScrollView.
      return new AdapterAnswerQuestionItemBinding((NestedScrollView) rootView, answerAgain,
          answerStatus, audioUserName, expendImage, expendText, hasAnswerAudioView,
          hasAnswerLayoutAudio, hasAnswerLayoutPicText, hasAnswerPicTextIcon,
          hasAnswerPicTextUserName, hasAnswerPicView, icon, iconAudio, noAnswerLayout, questionRv,
          titleAnswer, titleExpend, titleStem, topLayout, userName);
    }
    // getResourceName turns the failing numeric id into a readable name for the message, and the
    // NullPointerException reports a required view that was not present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
