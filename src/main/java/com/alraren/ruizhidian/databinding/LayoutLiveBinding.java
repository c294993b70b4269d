/*
 * Wraps layout_live, whose root is a LiveMediaPlayLayout and which exposes no child views. bind
 * only checks and casts the root. inflate follows the usual path of loading the root without
 * attaching it and then adding it to a parent only on request.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LiveMediaPlayLayout;

public final class LayoutLiveBinding implements ViewBinding {
  @NonNull
  private final LiveMediaPlayLayout rootView;

  private LayoutLiveBinding(@NonNull LiveMediaPlayLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LiveMediaPlayLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are derived and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException when the view passed in is not a LiveMediaPlayLayout.
    return new LayoutLiveBinding((LiveMediaPlayLayout) rootView);
  }
}
