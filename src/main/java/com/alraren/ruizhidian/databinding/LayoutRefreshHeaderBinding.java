/*
 * Binds layout_refresh_header, whose RelativeLayout root holds an icon image, a progress bar and a
 * title text, to three final fields. Callers get an instance through either inflate overload or
 * through bind on an existing view. Every route ends in bind, which finds the three children in
 * order and throws NullPointerException naming the first missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * refreshProgress and tvRefreshTitle use the same R.id values as in LayoutRefreshFooterBinding.
   * This class adds ivRefreshIcon where the footer holds a nested binding.
   */
  @NonNull
  public final ImageView ivRefreshIcon;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final TextView tvRefreshTitle;

  private LayoutRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRefreshIcon, @NonNull ProgressBar refreshProgress,
      @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.ivRefreshIcon = ivRefreshIcon;
    this.refreshProgress = refreshProgress;
    this.tvRefreshTitle = tvRefreshTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the tree is attached afterwards by
    // addView.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each assignment to id comes before its lookup, so on a break the exception message names
    // exactly the child that was not found.
    missingId: {
      id = R.id.ivRefreshIcon;
      ImageView ivRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshIcon == null) {
        break missingId;
      }

      id = R.id.refreshProgress;
      ProgressBar refreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgress == null) {
        break missingId;
      }

      id = R.id.tvRefreshTitle;
      TextView tvRefreshTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTitle == null) {
        break missingId;
      }

      return new LayoutRefreshHeaderBinding((RelativeLayout) rootView, ivRefreshIcon,
          refreshProgress, tvRefreshTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
