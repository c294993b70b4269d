/*
 * Binds the training-camp feedback form, all under a ConstraintLayout root: two titled EditText
 * inputs, each with its own count label, a divider line, and a trainTypeContainer LinearLayout
 * with a trainTypeView TextView. bind checks nine ids in a fixed order and throws on the first one
 * it cannot find. The inflate overloads differ only in whether the new root is attached to a
 * parent before binding. The fields are final, so one binding describes a single inflated tree for
 * as long as it lives.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FeedBackTrainingCampViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so any widget carrying line_view is accepted without a
   * class check.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView trainCount;

  @NonNull
  public final EditText trainEdit;

  @NonNull
  public final TextView trainTitle;

  @NonNull
  public final LinearLayout trainTypeContainer;

  @NonNull
  public final TextView trainTypeView;

  private FeedBackTrainingCampViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull TextView nameCount, @NonNull EditText nameEdit,
      @NonNull TextView nameTitle, @NonNull TextView trainCount, @NonNull EditText trainEdit,
      @NonNull TextView trainTitle, @NonNull LinearLayout trainTypeContainer,
      @NonNull TextView trainTypeView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.nameCount = nameCount;
    this.nameEdit = nameEdit;
    this.nameTitle = nameTitle;
    this.trainCount = trainCount;
    this.trainEdit = trainEdit;
    this.trainTitle = trainTitle;
    this.trainTypeContainer = trainTypeContainer;
    this.trainTypeView = trainTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackTrainingCampViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackTrainingCampViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params unless attachToParent is true. In that case it must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.feed_back_training_camp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in the order written here. For example, if both edit views are absent,
   * name_edit_view is checked before train_edit_view, so the message names name_edit_view. Each
   * typed assignment also casts, so a wrong widget class throws ClassCastException instead.
   */
  @NonNull
  public static FeedBackTrainingCampViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_count_view;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.name_edit_view;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.name_title_view;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.train_count_view;
      TextView trainCount = ViewBindings.findChildViewById(rootView, id);
      if (trainCount == null) {
        break missingId;
      }

      id = R.id.train_edit_view;
      EditText trainEdit = ViewBindings.findChildViewById(rootView, id);
      if (trainEdit == null) {
        break missingId;
      }

      id = R.id.train_title_view;
      TextView trainTitle = ViewBindings.findChildViewById(rootView, id);
      if (trainTitle == null) {
        break missingId;
      }

      id = R.id.train_type_container;
      LinearLayout trainTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (trainTypeContainer == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means every one of the nine ids
      // resolved.
      id = R.id.train_type_view;
      TextView trainTypeView = ViewBindings.findChildViewById(rootView, id);
      if (trainTypeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found. A root of
      // another type throws ClassCastException.
      return new FeedBackTrainingCampViewBinding((ConstraintLayout) rootView, lineView, nameCount,
          nameEdit, nameTitle, trainCount, trainEdit, trainTitle, trainTypeContainer,
          trainTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
