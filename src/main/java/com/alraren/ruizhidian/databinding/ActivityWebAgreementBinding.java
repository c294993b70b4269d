/*
 * Binds the web-agreement layout. bind finds a BaseTitleLayout and a platform WebView under a
 * LinearLayout root and builds the binding with them. inflate routes through bind, so a layout
 * lacking either view fails at inflation time with a NullPointerException naming its id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseTitleLayout;

public final class ActivityWebAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final WebView webView;

  private ActivityWebAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout titleLayout, @NonNull WebView webView) {
    this.root = rootView;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout itself, which is what bind needs;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_web_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAgreementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // titleLayout is checked first, so a layout missing both views reports titleLayout.
    missingId: {
      id = R.id.titleLayout;
      BaseTitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise this cast throws ClassCastException.
      return new ActivityWebAgreementBinding((LinearLayout) rootView, titleLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
