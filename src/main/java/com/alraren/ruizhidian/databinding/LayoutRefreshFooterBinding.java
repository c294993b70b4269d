/*
 * Binds layout_refresh_footer, a RelativeLayout root holding a progress bar, a title text and a
 * nested footer-bottom section. bind checks the three IDs in order. For the nested section it
 * wraps the found view in a LayoutViewFooterBottomBinding, so callers reach that section's views
 * through noMoreBottomView rather than through fields of this class.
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

public final class LayoutRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object, not a View, built from the child found under R.id.noMoreBottomView.
   */
  @NonNull
  public final LayoutViewFooterBottomBinding noMoreBottomView;

  @NonNull
  public final ProgressBar refreshProgress;

  @NonNull
  public final TextView tvRefreshTitle;

  private LayoutRefreshFooterBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching the tree. addView below attaches it only when asked,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.noMoreBottomView;
      View noMoreBottomView = ViewBindings.findChildViewById(rootView, id);
      if (noMoreBottomView == null) {
        break missingId;
      }
      // Runs as soon as the nested view is found, before refreshProgress is checked. If this
      // nested bind throws, the exception leaves this method before its own missing-ID message.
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

      // Reached only after all three checks pass; the root must be a RelativeLayout for this cast.
      return new LayoutRefreshFooterBinding((RelativeLayout) rootView, binding_noMoreBottomView,
          refreshProgress, tvRefreshTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
