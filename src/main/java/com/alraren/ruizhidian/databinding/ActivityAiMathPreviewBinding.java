/*
 * Binds the activity_ai_math_preview layout to typed fields: a FrameLayout and a DakaWebView under
 * a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. Code
 * that already has a tree can call bind directly. bind finds each child by id and throws before it
 * constructs anything if one is absent, so a binding it returns never holds a null field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.web.DakaWebView;

public final class ActivityAiMathPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebview;

  @NonNull
  public final DakaWebView webView;

  private ActivityAiMathPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebview, @NonNull DakaWebView webView) {
    this.rootView = rootView;
    this.flWebview = flWebview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMathPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMathPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done by hand
    // below. So attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_ai_math_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMathPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      // If fl_webview is found but webView is not, id still holds R.id.webView when the block is
      // left, so the message names webView.
      id = R.id.webView;
      DakaWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAiMathPreviewBinding((ConstraintLayout) rootView, flWebview, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
