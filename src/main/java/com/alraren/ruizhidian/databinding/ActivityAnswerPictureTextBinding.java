/*
 * Binds the activity_answer_picture_text layout to typed fields: two custom layouts,
 * EditTextNumberLayout and TowRightTextTitleLayout, plus a RecyclerView, under a ConstraintLayout
 * root. Both inflate overloads hand the new tree to bind. bind looks up the three ids in order and
 * builds a binding only if each one is present; otherwise it throws, naming the first id it failed
 * to find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.EditTextNumberLayout;
import com.alraren.ruizhidian.view.TowRightTextTitleLayout;

public final class ActivityAnswerPictureTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextNumberLayout etnlInputText;

  @NonNull
  public final TowRightTextTitleLayout layoutTitle;

  @NonNull
  public final RecyclerView rvPicture;

  private ActivityAnswerPictureTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextNumberLayout etnlInputText, @NonNull TowRightTextTitleLayout layoutTitle,
      @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.etnlInputText = etnlInputText;
    this.layoutTitle = layoutTitle;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerPictureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerPictureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params at this point. Attaching happens in the
    // addView that follows, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_answer_picture_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerPictureTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etnl_input_text;
      // The search covers all descendants of rootView's children, so these views may sit at any
      // depth. A view with this id but another class fails the cast at assignment.
      EditTextNumberLayout etnlInputText = ViewBindings.findChildViewById(rootView, id);
      if (etnlInputText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TowRightTextTitleLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        // For example, if only rv_picture is absent, the two earlier lookups succeed and the
        // message names rv_picture.
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ActivityAnswerPictureTextBinding((ConstraintLayout) rootView, etnlInputText,
          layoutTitle, rvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
