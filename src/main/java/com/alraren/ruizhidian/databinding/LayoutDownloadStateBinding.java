/*
 * Binds the layout_download_state layout, exposing a CircleProgressView and an ImageView. inflate
 * attaches the layout to a required parent and binds that parent, so getRoot returns the caller's
 * own container rather than a new view. bind keeps the root as a plain View with no cast.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CircleProgressView;

public final class LayoutDownloadStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ImageView downloadIcon;

  private LayoutDownloadStateBinding(@NonNull View rootView,
      @NonNull CircleProgressView cpvProgressView, @NonNull ImageView ivDownloadIcon) {
    this.rootView = rootView;
    this.progressView = cpvProgressView;
    this.downloadIcon = ivDownloadIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be omitted: passing null throws NullPointerException("parent") before anything
   * is inflated.
   */
  @NonNull
  public static LayoutDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_download_state, parent);
    // Searches from parent because the two-argument inflate added the layout's views to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutDownloadStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // cpv_progress_view is checked before iv_download_icon, so if both are absent the exception
    // names cpv_progress_view.
    missingId: {
      id = R.id.cpv_progress_view;
      CircleProgressView cpvProgressView = ViewBindings.findChildViewById(rootView, id);
      if (cpvProgressView == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      return new LayoutDownloadStateBinding(rootView, cpvProgressView, ivDownloadIcon);
    }
    // The missing id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
