/*
 * Binds the speech-button area, which is inflated directly into a given parent, and exposes
 * thirteen child views: one FrameLayout, four ImageViews, four LinearLayouts, three TextViews and
 * one AvatarProgressView. inflate adds the layout to the parent and then binds against the parent,
 * so the parent becomes the binding root. bind resolves the thirteen IDs one by one and stops at
 * the first absent one, reporting it by name. The constructor then stores each view in a final
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.chinesereading.AvatarProgressView;

import java.util.Objects;

/**
 * AI 数学语音按钮区域（录音、拍照），直接填充到父布局中
 */
public final class LayoutAiMathSpeechButtonBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was handed to bind, rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout recordingContainer;

  @NonNull
  public final ImageView btnIcon;

  @NonNull
  public final ImageView recordCancel;

  @NonNull
  public final ImageView recordSubmit;

  /**
   * btnContainer and btnContainerWithPhoto are separate views that are both bound at once. This
   * class never changes their visibility, so which one shows is up to callers.
   */
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnContainerWithPhoto;

  @NonNull
  public final LinearLayout micContainer;

  @NonNull
  public final LinearLayout photoContainer;

  /**
   * The view under ll_recording_content must be an ImageView; otherwise the generic lookup's
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView recordingContent;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final TextView micText;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final AvatarProgressView recordingProgress;

  /**
   * Argument order must match the call in bind exactly, since several neighbours share a type and
   * a swap would compile but bind the wrong views. For example, ivRecordCancel and ivRecordSubmit
   * are both ImageView.
   */
  private LayoutAiMathSpeechButtonBinding(@NonNull View rootView,
      @NonNull FrameLayout flRecordingContainer, @NonNull ImageView ivBtnIcon,
      @NonNull ImageView ivRecordCancel, @NonNull ImageView ivRecordSubmit,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llBtnContainerWithPhoto,
      @NonNull LinearLayout llMic, @NonNull LinearLayout llPhoto,
      @NonNull ImageView llRecordingContent, @NonNull TextView tvBtnText,
      @NonNull TextView tvMic, @NonNull TextView tvPhoto,
      @NonNull AvatarProgressView viewRecordingProgress) {
    this.rootView = rootView;
    this.recordingContainer = flRecordingContainer;
    this.btnIcon = ivBtnIcon;
    this.recordCancel = ivRecordCancel;
    this.recordSubmit = ivRecordSubmit;
    this.btnContainer = llBtnContainer;
    this.btnContainerWithPhoto = llBtnContainerWithPhoto;
    this.micContainer = llMic;
    this.photoContainer = llPhoto;
    this.recordingContent = llRecordingContent;
    this.btnText = tvBtnText;
    this.micText = tvMic;
    this.photoText = tvPhoto;
    this.recordingProgress = viewRecordingProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiMathSpeechButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation, because bind below reads from
    // parent and needs the layout attached to it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this overload attaches the inflated views to it, which is what lets
    // bind(parent) find them.
    inflater.inflate(R.layout.layout_ai_math_speech_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiMathSpeechButtonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, tv_mic is missing, the ten lookups before it succeed, id is left as R.id.tv_mic and
    // the exception names that resource. The IDs after it are never checked.
    missingId: {
      id = R.id.fl_recording_container;
      FrameLayout flRecordingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRecordingContainer == null) {
        break missingId;
      }

      id = R.id.iv_btn_icon;
      ImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.iv_record_cancel;
      ImageView ivRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordCancel == null) {
        break missingId;
      }

      id = R.id.iv_record_submit;
      ImageView ivRecordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordSubmit == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_btn_container_with_photo;
      LinearLayout llBtnContainerWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainerWithPhoto == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_recording_content;
      ImageView llRecordingContent = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingContent == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView tvBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.view_recording_progress;
      AvatarProgressView viewRecordingProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordingProgress == null) {
        break missingId;
      }

      // The root is passed through without a cast, so the binding works with whatever parent type
      // inflate received.
      return new LayoutAiMathSpeechButtonBinding(rootView, flRecordingContainer, ivBtnIcon,
          ivRecordCancel, ivRecordSubmit, llBtnContainer, llBtnContainerWithPhoto, llMic, llPhoto,
          llRecordingContent, tvBtnText, tvMic, tvPhoto, viewRecordingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
