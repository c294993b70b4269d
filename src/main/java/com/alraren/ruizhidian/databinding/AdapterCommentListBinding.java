/*
 * Gives an item row of the adapter_comment_list layout typed handles to its eleven children under
 * a ConstraintLayout root. These include a RatingView, an AnswerPictureView, a plain View named
 * line and several text and image views. Callers either inflate through inflate or wrap an
 * existing row with bind. Both paths end in bind, which requires every child to be present and
 * otherwise throws with the missing id's name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AnswerPictureView;
import com.alraren.ruizhidian.view.RatingView;

public final class AdapterCommentListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout; the cast in bind makes that the
   * required root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView grade;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final ImageView hotNew;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AnswerPictureView picView;

  @NonNull
  public final RatingView ratingBar;

  @NonNull
  public final TextView sectionName;

  /**
   * Only bind calls this private constructor, passing the eleven children in field order after the
   * root.
   */
  private AdapterCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView commentText,
      @NonNull TextView commentTime, @NonNull TextView grade, @NonNull RelativeLayout gradeLayout,
      @NonNull ImageView hotNew, @NonNull ImageView ivArrow, @NonNull View line,
      @NonNull AnswerPictureView picView, @NonNull RatingView ratingBar,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.grade = grade;
    this.gradeLayout = gradeLayout;
    this.hotNew = hotNew;
    this.ivArrow = ivArrow;
    this.line = line;
    this.picView = picView;
    this.ratingBar = ratingBar;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to resolve layout parameters; when attachToParent is true the root
    // is added afterward, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id is updated first, so the first missing child in that order
    // decides the reported name; once one fails, the later children are not looked up.
    missingId: {
      id = R.id.bottom_layout;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException rather than counting as missing.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.commentTime;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      RelativeLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.hot_new;
      ImageView hotNew = ViewBindings.findChildViewById(rootView, id);
      if (hotNew == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.picView;
      AnswerPictureView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // All eleven children were found by this point; the root must be a ConstraintLayout or this
      // cast throws.
      return new AdapterCommentListBinding((ConstraintLayout) rootView, bottomLayout, commentText,
          commentTime, grade, gradeLayout, hotNew, ivArrow, line, picView, ratingBar, sectionName);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
