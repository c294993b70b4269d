/*
 * Wraps the progress-and-stars layout, whose root must be a ConstraintLayout, and exposes three
 * guidelines, three star images and a progress bar as typed fields. The inflate overloads create
 * the tree and delegate to bind. bind checks the seven children in declaration order and fails on
 * the first one that is absent. All fields are final and set once in the private constructor, so a
 * binding never changes which views it points to after creation.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * AI 数学进度条和星级显示区域
 */
public final class LayoutAiMathProgressStarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are exposed so callers can read or move them; this class itself only stores them.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutAiMathProgressStarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl30, @NonNull Guideline gl60, @NonNull Guideline gl80,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ProgressBar pbProgressBar) {
    this.rootView = rootView;
    this.guideline30 = gl30;
    this.guideline60 = gl60;
    this.guideline80 = gl80;
    this.star1 = ivStar1;
    this.star2 = ivStar2;
    this.star3 = ivStar3;
    this.progressBar = pbProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiMathProgressStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiMathProgressStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_math_progress_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiMathProgressStarsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // When a lookup returns null, the break leaves id at that lookup's ID. For example, if
    // pb_progress_bar is absent after the six others succeed, id is R.id.pb_progress_bar and the
    // message names it.
    missingId: {
      id = R.id.gl_30;
      Guideline gl30 = ViewBindings.findChildViewById(rootView, id);
      if (gl30 == null) {
        break missingId;
      }

      id = R.id.gl_60;
      Guideline gl60 = ViewBindings.findChildViewById(rootView, id);
      if (gl60 == null) {
        break missingId;
      }

      id = R.id.gl_80;
      Guideline gl80 = ViewBindings.findChildViewById(rootView, id);
      if (gl80 == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      return new LayoutAiMathProgressStarsBinding((ConstraintLayout) rootView, gl30, gl60, gl80,
          ivStar1, ivStar2, ivStar3, pbProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
