/*
 * Binds the empty-state layout: a MagicLayout root with an icon, a label, and a nested MagicLayout
 * action area that carries its own text. bind looks up the four children in a fixed order and
 * stops at the first absent one, reporting its resource name in a NullPointerException. The
 * inflate overloads only create the root, attach it if asked, and hand it to bind.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ErrorLayoutNoContentBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final MagicLayout actionLayout;

  /**
   * This is the root under another name. It is never looked up by id, so it exists whenever the
   * root cast succeeds.
   */
  @NonNull
  public final MagicLayout noContentLayout;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final TextView contentLabel;

  private ErrorLayoutNoContentBinding(@NonNull MagicLayout rootView,
      @NonNull ImageView ivNoContentIcon, @NonNull MagicLayout mlNoContentAction,
      @NonNull MagicLayout noContentLayout, @NonNull TextView tvNoContentAction,
      @NonNull TextView tvNoContentLabel) {
    this.rootView = rootView;
    this.contentIcon = ivNoContentIcon;
    this.actionLayout = mlNoContentAction;
    this.noContentLayout = noContentLayout;
    this.actionLabel = tvNoContentAction;
    this.contentLabel = tvNoContentLabel;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because addView is called on it.
    // Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.error_layout_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, with the
   * action area and both labels absent, the message names mlNoContentAction, because the search
   * stops there.
   */
  @NonNull
  public static ErrorLayoutNoContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.ivNoContentIcon;
      ImageView ivNoContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoContentIcon == null) {
        break missingId;
      }

      id = R.id.mlNoContentAction;
      MagicLayout mlNoContentAction = ViewBindings.findChildViewById(rootView, id);
      if (mlNoContentAction == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a MagicLayout fails with
      // ClassCastException only after the icon and the action area were found.
      MagicLayout noContentLayout = (MagicLayout) rootView;

      id = R.id.tvNoContentAction;
      TextView tvNoContentAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentAction == null) {
        break missingId;
      }

      id = R.id.tvNoContentLabel;
      TextView tvNoContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContentLabel == null) {
        break missingId;
      }

      return new ErrorLayoutNoContentBinding((MagicLayout) rootView, ivNoContentIcon,
          mlNoContentAction, noContentLayout, tvNoContentAction, tvNoContentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
