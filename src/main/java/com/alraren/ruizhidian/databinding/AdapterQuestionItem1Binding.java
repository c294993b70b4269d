/*
 * Binds the adapter_question_item1 layout: a ConstraintLayout root with a show_put ImageView and
 * an AppCompatTextView title. inflate builds the tree and calls bind, which finds both children by
 * ID and returns them in a holder with final fields. If either is absent, bind fails with a
 * NullPointerException naming the first missing one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AdapterQuestionItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView showPut;

  @NonNull
  public final AppCompatTextView title;

  private AdapterQuestionItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView showPut, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.showPut = showPut;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_question_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionItem1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error path after the block can report exactly
      // which view was absent; with show_put missing, the title lookup never runs.
      id = R.id.show_put;
      ImageView showPut = ViewBindings.findChildViewById(rootView, id);
      if (showPut == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterQuestionItem1Binding((ConstraintLayout) rootView, showPut, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
