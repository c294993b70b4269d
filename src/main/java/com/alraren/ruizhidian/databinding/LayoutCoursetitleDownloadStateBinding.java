/*
 * Attaches the course title download state layout to a given parent and binds its circular
 * progress view and download icon. The parent serves as the root for both lookups and for getRoot.
 * If either ID is absent under it, bind throws a NullPointerException with that ID's resource
 * name.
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

import java.util.Objects;

/**
 * Instances come only from bind, through the private constructor, so both view fields are always
 * set on any instance.
 */
public final class LayoutCoursetitleDownloadStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressView cpvProgressView;

  @NonNull
  public final ImageView ivDownloadIcon;

  private LayoutCoursetitleDownloadStateBinding(@NonNull View rootView,
      @NonNull CircleProgressView cpvProgressView, @NonNull ImageView ivDownloadIcon) {
    this.rootView = rootView;
    this.cpvProgressView = cpvProgressView;
    this.ivDownloadIcon = ivDownloadIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursetitleDownloadStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_coursetitle_download_state, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCoursetitleDownloadStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is checked first, so when both views are absent the error names cpv_progress_view.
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

      return new LayoutCoursetitleDownloadStateBinding(rootView, cpvProgressView, ivDownloadIcon);
    }
    // Only reached through a break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
