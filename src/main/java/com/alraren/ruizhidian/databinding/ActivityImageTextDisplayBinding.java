/*
 * Wraps layout activity_image_text_display, whose root is itself a WebView with no children to
 * look up. For that reason bind only checks for null and casts. getRoot and imageText return the
 * same WebView instance.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class ActivityImageTextDisplayBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView imageText;

  private ActivityImageTextDisplayBinding(@NonNull WebView rootView, @NonNull WebView imageText) {
    this.rootView = rootView;
    this.imageText = imageText;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTextDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTextDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_text_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTextDisplayBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the message "rootView" instead of failing later in the constructor's caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as imageText, and a root that is not a WebView throws
    // ClassCastException.
    WebView imageText = (WebView) rootView;

    return new ActivityImageTextDisplayBinding((WebView) rootView, imageText);
  }
}
