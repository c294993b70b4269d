/*
 * Wraps the dialog_add_activity_picture_tips layout, which exposes no id-bound children, so an
 * instance holds only its LinearLayout root. Both inflate overloads end in bind, which just checks
 * and casts that root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class DialogAddActivityPictureTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogAddActivityPictureTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddActivityPictureTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddActivityPictureTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_activity_picture_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddActivityPictureTipsBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported directly, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout throws ClassCastException here.
    return new DialogAddActivityPictureTipsBinding((LinearLayout) rootView);
  }
}
