/*
 * Binds the fragment_course_detail_v2 layout to a holder with a NestedScrollView root, a
 * net_error_container LinearLayout, a tv_fail_text TextView and a wv_content WebView. inflate
 * inflates the layout, attaches it only when asked, and hands the root to bind. bind checks the
 * three ids in order and throws NullPointerException naming the first one missing, so a returned
 * holder has every view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentCourseDetailV2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout netErrorContainer;

  @NonNull
  public final TextView tvFailText;

  @NonNull
  public final WebView wvContent;

  private FragmentCourseDetailV2Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout netErrorContainer, @NonNull TextView tvFailText,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.netErrorContainer = netErrorContainer;
    this.tvFailText = tvFailText;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the check below, so the root is added to parent at most once;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checked first: if several views are missing, net_error_container is the one reported,
      // because its break skips the later lookups.
      id = R.id.net_error_container;
      LinearLayout netErrorContainer = ViewBindings.findChildViewById(rootView, R.id.net_error_container);
      if (netErrorContainer == null) {
        break missingId;
      }

      id = R.id.tv_fail_text;
      TextView tvFailText = ViewBindings.findChildViewById(rootView, R.id.tv_fail_text);
      if (tvFailText == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, R.id.wv_content);
      if (wvContent == null) {
        break missingId;
      }

      // Built only when all three lookups succeed. The root is cast to NestedScrollView and throws
      // ClassCastException for another root type.
      return new FragmentCourseDetailV2Binding((NestedScrollView) rootView, netErrorContainer,
          tvFailText, wvContent);
    }
    // Reached only by a break; getResourceName turns the failed id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
