/*
 * Binds one popu_service_item row: a LinearLayout root with a title text, a description text, and
 * two views above and below them. inflate creates the row, optionally adds it to a parent, then
 * calls bind. bind resolves all four children by ID and builds the holder only when every one is
 * found. Otherwise it throws with the resource name of the missing ID.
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

public final class PopuServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget under bottom_view satisfies the lookup. The same holds for
   * topView.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView serviceDescView;

  @NonNull
  public final TextView serviceTitleView;

  @NonNull
  public final View topView;

  private PopuServiceItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView serviceDescView, @NonNull TextView serviceTitleView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.serviceDescView = serviceDescView;
    this.serviceTitleView = serviceTitleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row's layout params follow the parent's type even when
    // attachToParent is false, as is usual for rows supplied to an adapter.
    View root = inflater.inflate(R.layout.popu_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuServiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Children are searched in the order bottom_view, service_desc_view, service_title_view,
    // top_view. The id variable records the current one for the exception message.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.service_desc_view;
      TextView serviceDescView = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescView == null) {
        break missingId;
      }

      id = R.id.service_title_view;
      TextView serviceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Unlike the other holders, nothing here is taken from the root before this point. A root
      // that is not a LinearLayout surfaces as ClassCastException only after all four lookups
      // succeed.
      return new PopuServiceItemBinding((LinearLayout) rootView, bottomView, serviceDescView,
          serviceTitleView, topView);
    }
    // getResourceName gives the full package:type/name form, so the message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
