/*
 * Binds the network-error layout, whose root is a MagicLayout holding an icon, a LinearLayout
 * container and a label. Callers either inflate it, optionally attaching it to a parent, or bind a
 * root that is already inflated. Both paths end in bind, which finds the children by id, casts the
 * root, and throws if a child is absent. The fields are fixed at construction and refer to the
 * inflated views.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ErrorLayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout networkErrorContainer;

  /**
   * This is the same object as the root, since bind assigns the cast rootView to it, so this field
   * and getRoot return one view.
   */
  @NonNull
  public final MagicLayout networkErrorLayout;

  @NonNull
  public final TextView networkErrorLabel;

  private ErrorLayoutNetworkErrorBinding(@NonNull MagicLayout rootView,
      @NonNull ImageView ivErrorIcon, @NonNull LinearLayout llNetWorkErrorLayout,
      @NonNull MagicLayout netWorkErrorLayout, @NonNull TextView tvNetWorkErrorLabel) {
    this.rootView = rootView;
    this.errorIcon = ivErrorIcon;
    this.networkErrorContainer = llNetWorkErrorLayout;
    this.networkErrorLayout = netWorkErrorLayout;
    this.networkErrorLabel = tvNetWorkErrorLabel;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so the parent only supplies layout params, and the root is
   * added by hand when attachToParent is true. In that case parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ErrorLayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutNetworkErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.llNetWorkErrorLayout;
      LinearLayout llNetWorkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNetWorkErrorLayout == null) {
        break missingId;
      }

      // The layout's own id needs no lookup because it is the root. This cast throws
      // ClassCastException when the given root is not a MagicLayout, and that happens before the
      // label is looked up.
      MagicLayout netWorkErrorLayout = (MagicLayout) rootView;

      id = R.id.tvNetWorkErrorLabel;
      TextView tvNetWorkErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkErrorLabel == null) {
        break missingId;
      }

      return new ErrorLayoutNetworkErrorBinding((MagicLayout) rootView, ivErrorIcon,
          llNetWorkErrorLayout, netWorkErrorLayout, tvNetWorkErrorLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
