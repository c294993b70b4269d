/*
 * Binds a title bar layout: a LinearLayout root holding two TextViews. The root is also exposed as
 * titleBar, and bind looks up the two TextViews by id, throwing with the name of the first one
 * missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutHomeItemTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView itemTitle;

  private LayoutHomeItemTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemTitleBar, @NonNull TextView tvItemMoreTitle,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.titleBar = layoutItemTitleBar;
    this.moreTitle = tvItemMoreTitle;
    this.itemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_item_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemTitlebarBinding bind(@NonNull View rootView) {
    // The root itself is the title bar; this cast throws ClassCastException before any lookup if
    // the root is not a LinearLayout.
    LinearLayout layoutItemTitleBar = (LinearLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tvItemMoreTitle is checked before tvItemTitle, so if both are absent the message names
      // tvItemMoreTitle.
      id = R.id.tvItemMoreTitle;
      TextView tvItemMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMoreTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new LayoutHomeItemTitlebarBinding((LinearLayout) rootView, layoutItemTitleBar,
          tvItemMoreTitle, tvItemTitle);
    }
    // Only reached by a break; id is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
