/*
 * Binds the zonedetail_bottom_view layout, whose LinearLayout root doubles as the bottom_container
 * field. The inflate overloads inflate the layout and route the root through bind. bind then finds
 * the buy container, buy text and service image by id. If any one of them is absent, no binding is
 * built and a NullPointerException names the first missing id.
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

public final class ZonedetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout buyContainer;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final ImageView serviceView;

  private ZonedetailBottomViewBinding(@NonNull LinearLayout rootView,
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
  public static ZonedetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZonedetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zonedetail_bottom_view, parent, false);
    // Attachment is manual after inflating detached, so passing true with a null parent throws
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZonedetailBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root itself carries the bottom_container id, so it is taken by cast rather than
      // searched for and can never be the missing view.
      LinearLayout bottomContainer = (LinearLayout) rootView;

      // Lookups run in the order buy_container, buy_view, service_view; when several are absent,
      // the earliest of these is the one named in the exception.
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

      // Passes the root twice, once as rootView and once as bottomContainer, so getRoot and
      // bottomContainer return the same view.
      return new ZonedetailBottomViewBinding((LinearLayout) rootView, bottomContainer,
          buyContainer, buyView, serviceView);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
