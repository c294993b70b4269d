/*
 * Binds the taokedetail_bottom_view layout: a LinearLayout root, a buy container holding a
 * TextView, and a service ImageView. The inflate overloads build the tree and hand it to bind,
 * which resolves each view by id and throws naming the first one that is absent. bottomContainer
 * and the root are the same view object, so both fields point at one LinearLayout.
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

public final class TaokedetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout buyContainer;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final ImageView serviceView;

  private TaokedetailBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout buyContainer,
      @NonNull TextView buyView, @NonNull ImageView serviceView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buyContainer = buyContainer;
    this.buyView = buyView;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaokedetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaokedetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching depends on attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.taokedetail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaokedetailBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by a cast, not by id lookup. ViewBindings.findChildViewById searches
      // only the children of rootView, so it cannot return the root itself.
      LinearLayout bottomContainer = (LinearLayout) rootView;

      // Setting id before the lookup lets a break report the missing view; for example, if
      // buy_view is absent, the exception carries the resource name of buy_view.
      id = R.id.buy_container;
      LinearLayout buyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyContainer == null) {
        break missingId;
      }

      id = R.id.buy_view;
      TextView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.service_view;
      ImageView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      return new TaokedetailBottomViewBinding((LinearLayout) rootView, bottomContainer,
          buyContainer, buyView, serviceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
