/*
 * Binds campdetail_bottom_view, a LinearLayout root that contains a buy text view and a service
 * image. The root is exposed both through getRoot and as bottomContainer. Only buy_view and
 * service_view are found by id in bind, and bind throws for the first one that is absent.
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

public final class CampdetailBottomViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as bottomContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, taken by a cast in bind rather than a lookup.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final ImageView serviceView;

  private CampdetailBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull TextView buyView,
      @NonNull ImageView serviceView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buyView = buyView;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampdetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampdetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root, which bind needs. The parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.campdetail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampdetailBottomViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // No search is done because the container is the root. A non-LinearLayout root throws
      // ClassCastException here, before any lookup.
      final LinearLayout bottomContainer = (LinearLayout) rootView;

      // Lookups go buy_view first, then service_view. A missing buy_view breaks with id set to it,
      // and service_view is not searched.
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

      return new CampdetailBottomViewBinding((LinearLayout) rootView, bottomContainer, buyView,
          serviceView);
    }
    // The message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
