/*
 * Binds the layout_default_banner layout, whose ConstraintLayout root holds a single XBanner. The
 * inflate overloads create the tree and pass its root to bind, which finds the banner by id and
 * wraps both views.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.xbanner.XBanner;

public final class LayoutDefaultBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XBanner banner;

  private LayoutDefaultBannerBinding(@NonNull ConstraintLayout rootView, @NonNull XBanner bannerView
      ) {
    this.rootView = rootView;
    this.banner = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params. A true
    // attachToParent then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_default_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultBannerBinding bind(@NonNull View rootView) {
    // id holds the missing view, reported below.
    int id;
    // With only one view to find, id is set just inside the failure branch, which is the only path
    // that reaches the throw.
    missingId: {
      XBanner banner = ViewBindings.findChildViewById(rootView, R.id.bannerView);
      if (banner == null) {
        id = R.id.bannerView;
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutDefaultBannerBinding((ConstraintLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
