/*
 * Binds item_camp_introduce, a LinearLayout holding a divider view, a title TextView and a WebView
 * for content, to typed fields. inflate builds the view tree and passes it to bind. bind checks
 * the three ids in order and either constructs the binding or throws NullPointerException with the
 * full resource name of the first absent view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCampIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.item_camp_rv_line. It is typed as View, so any view with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.wv_content, the last lookup. Its absence is reported only if the divider and
   * the title were both found.
   */
  @NonNull
  public final WebView contentWebView;

  private ItemCampIntroduceBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull TextView titleText, @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.titleText = titleText;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camp_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampIntroduceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_camp_rv_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item_campintroduce_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. That is checked only after all three children
      // resolve.
      return new ItemCampIntroduceBinding((LinearLayout) rootView, dividerLine, titleText,
          contentWebView);
    }
    // The message carries the full name, e.g. "com.alraren.ruizhidian:id/wv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
