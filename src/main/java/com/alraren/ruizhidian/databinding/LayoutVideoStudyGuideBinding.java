/*
 * Binds layout_video_study_guide without keeping any child views. The layout is inflated straight
 * into a parent that the caller must supply, and that parent becomes the binding's root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutVideoStudyGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutVideoStudyGuideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoStudyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the inflated views to parent, so the binding is built on
    // parent and getRoot returns the parent, not a view made from the layout.
    inflater.inflate(R.layout.layout_video_study_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoStudyGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVideoStudyGuideBinding(rootView);
  }
}
