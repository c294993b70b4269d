/*
 * Binds the web screen layout. The FrameLayout root also serves as contentLayout, and bind looks
 * up one DakaWebView beneath it. Only the web view is looked up, so webView is the only id the
 * error path can report.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.web.DakaWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final DakaWebView webView;

  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull DakaWebView webView) {
    this.root = rootView;
    this.contentLayout = flContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout; the lookup breaks out with the missing id.
    int id;
    missingId: {
      // findChildViewById skips the root itself, so the content layout is taken by casting
      // rootView. As a result, getRoot() and contentLayout are the same object.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.webView;
      DakaWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast repeats the one above; a root that is not a FrameLayout would already have thrown
      // ClassCastException there.
      return new ActivityWebBinding((FrameLayout) rootView, flContent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
