/*
 * Wraps the question item layout, whose root is a single TextView, as a ViewBinding. inflate
 * creates that view and bind casts it, with no child lookups.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class ItemOrderQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView object as rootView, so setting text through either one changes the
   * same view.
   */
  @NonNull
  public final TextView answerView;

  private ItemOrderQuestionBinding(@NonNull TextView rootView, @NonNull TextView answerTv) {
    this.rootView = rootView;
    this.answerView = answerTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_question, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderQuestionBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup runs here that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other type throws ClassCastException.
    TextView answerView = (TextView) rootView;

    return new ItemOrderQuestionBinding((TextView) rootView, answerView);
  }
}
