/*
 * Wraps a layout whose root is a FrameLayout and exposes that same root under a second name. No
 * child lookups happen: bind only checks for null and casts, and inflate optionally attaches the
 * root to a parent first.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class LayoutBannerAdvertsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final FrameLayout flBannerAdverts;

  private LayoutBannerAdvertsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBannerAdverts) {
    this.rootView = rootView;
    this.flBannerAdverts = flBannerAdverts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; the root joins it only through the addView below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner_adverts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdvertsBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null without error and would otherwise produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flBannerAdverts = (FrameLayout) rootView;
    return new LayoutBannerAdvertsBinding((FrameLayout) rootView, flBannerAdverts);
  }
}
