/*
 * Binds the item_banner_view layout, a MagicLayout root holding one RCImageView found under
 * ivBanner. inflate loads the view, optionally attaches it, and passes it to bind. bind looks up
 * that child and either wraps both in the binding or throws a NullPointerException naming
 * ivBanner.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemBannerViewBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final RCImageView ivBanner;

  private ItemBannerViewBinding(@NonNull MagicLayout rootView, @NonNull RCImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets this layout's root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, the only way out of this block other than the return is the break for
    // a missing ivBanner.
    missingId: {
      id = R.id.ivBanner;
      RCImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The layout's root must be a MagicLayout or this cast throws ClassCastException.
      return new ItemBannerViewBinding((MagicLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
