/*
 * Binds layout_video_list_refresh_footer, a RelativeLayout with an included bottom view, a
 * ProgressBar and a title text. bind first finds the include root noMoreBottomView and wraps it in
 * a LayoutViewFooterBottomBinding. It then finds the progress bar and title, so the nested binding
 * is built before those two lookups happen. A missing required id ends binding with an exception
 * naming it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutVideoListRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the nested binding over the included noMoreBottomView; its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutViewFooterBottomBinding noMoreBottomView;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final TextView tvRefreshTitle;

  private LayoutVideoListRefreshFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutViewFooterBottomBinding noMoreBottomView,
      @NonNull ProgressBar refreshProgress, @NonNull TextView tvRefreshTitle) {
    this.rootView = rootView;
    this.noMoreBottomView = noMoreBottomView;
    this.refreshProgress = refreshProgress;
    this.tvRefreshTitle = tvRefreshTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_list_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noMoreBottomView;
      View noMoreBottomView = ViewBindings.findChildViewById(rootView, id);
      if (noMoreBottomView == null) {
        break missingId;
      }
      // This is built right after the presence check, so whatever the nested bind does happens
      // before refreshProgress or tvRefreshTitle is searched for.
      LayoutViewFooterBottomBinding binding_noMoreBottomView = LayoutViewFooterBottomBinding.bind(noMoreBottomView);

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

      return new LayoutVideoListRefreshFooterBinding((RelativeLayout) rootView,
          binding_noMoreBottomView, refreshProgress, tvRefreshTitle);
    }
    // id names the first missing view. For example, if the include and progress bar exist but
    // tvRefreshTitle does not, the message names tvRefreshTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
