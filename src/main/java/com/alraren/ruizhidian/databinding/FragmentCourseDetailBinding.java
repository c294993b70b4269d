/*
 * Binds the fragment_course_detail layout, a NestedScrollView root holding one WebView. inflate
 * inflates the layout and passes its root to bind, which looks up the WebView by id and builds the
 * holder, or throws NullPointerException naming the id when it is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the wv_content id; the field name does not match the layout id.
   */
  @NonNull
  public final WebView webView;

  private FragmentCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.webView = wvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is left to the flag check below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, R.id.wv_content);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; another type throws
      // ClassCastException.
      return new FragmentCourseDetailBinding((NestedScrollView) rootView, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
