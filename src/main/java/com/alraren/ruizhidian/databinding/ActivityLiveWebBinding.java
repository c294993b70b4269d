/*
 * Wraps the live web layout: a LinearLayout root holding a FrameLayout container and a
 * LiveDakaWebView, both exposed as final fields. inflate builds the view tree and hands it to
 * bind, which requires both children to be present.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.weblive.LiveDakaWebView;

public final class ActivityLiveWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout webFlParent;

  @NonNull
  public final LiveDakaWebView webView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no field is ever
   * null.
   */
  private ActivityLiveWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout webFlParent, @NonNull LiveDakaWebView webView) {
    this.rootView = rootView;
    this.webFlParent = webFlParent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so the returned root
    // stays detached unless the caller asks otherwise.
    View root = inflater.inflate(R.layout.activity_live_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveWebBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view; for example, a layout lacking webView breaks at the second check with id
    // equal to R.id.webView.
    missingId: {
      id = R.id.web_fl_parent;
      FrameLayout webFlParent = ViewBindings.findChildViewById(rootView, id);
      if (webFlParent == null) {
        break missingId;
      }

      id = R.id.webView;
      LiveDakaWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityLiveWebBinding((LinearLayout) rootView, webFlParent, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
