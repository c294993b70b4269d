/*
 * Wraps a layout whose root is a MagicLayout with no bound children, so the binding holds only
 * that root. inflate creates the view, optionally adds it to a parent, then hands it to bind,
 * which casts it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class LayoutBackTopBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  private LayoutBackTopBinding(@NonNull MagicLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_back_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackTopBinding bind(@NonNull View rootView) {
    // The explicit check is needed because nothing else in bind reads rootView, and casting null
    // succeeds, so a null would otherwise yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutBackTopBinding((MagicLayout) rootView);
  }
}
