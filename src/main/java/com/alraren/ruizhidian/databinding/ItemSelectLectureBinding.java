/*
 * Binds item_select_lecture, whose root is itself a single TextView, so the holder exposes that
 * one view twice: as its root and as tvLecture.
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

public final class ItemSelectLectureBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLecture;

  private ItemSelectLectureBinding(@NonNull TextView rootView, @NonNull TextView tvLecture) {
    this.rootView = rootView;
    this.tvLecture = tvLecture;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLectureBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null to TextView succeeds. Without this
    // check, a null root would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here, and a root that is not a TextView throws ClassCastException on
    // this cast.
    TextView tvLecture = (TextView) rootView;

    return new ItemSelectLectureBinding((TextView) rootView, tvLecture);
  }
}
