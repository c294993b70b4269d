/*
 * Wraps the views of the view_mine_header layout so callers reach them as typed fields instead of
 * repeated id lookups. Callers go through one of the inflate overloads, which inflate the layout
 * and hand the root to bind. Alternatively they call bind directly on an already inflated root.
 * bind resolves every required child by id in a fixed order and builds the instance only if all
 * thirteen are found; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final, so one binding stays tied to one view tree for its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ViewMineHeaderBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts whatever view it is given to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final LinearLayout authenticatedContainer;

  @NonNull
  public final ImageView backView1;

  @NonNull
  public final ImageView backView2;

  @NonNull
  public final ImageView backView3;

  @NonNull
  public final LinearLayout busContainer;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final LinearLayout wxBindContainer;

  @NonNull
  public final TextView wxBindView;

  private ViewMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowView,
      @NonNull LinearLayout authenticatedContainer, @NonNull ImageView backView1,
      @NonNull ImageView backView2, @NonNull ImageView backView3, @NonNull LinearLayout busContainer,
      @NonNull LinearLayout couponContainer, @NonNull LinearLayout infoContainer,
      @NonNull ImageView logoView, @NonNull LinearLayout nameContainer,
      @NonNull TextView nameView, @NonNull LinearLayout orderContainer,
      @NonNull LinearLayout wxBindContainer, @NonNull TextView wxBindView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.authenticatedContainer = authenticatedContainer;
    this.backView1 = backView1;
    this.backView2 = backView2;
    this.backView3 = backView3;
    this.busContainer = busContainer;
    this.couponContainer = couponContainer;
    this.infoContainer = infoContainer;
    this.logoView = logoView;
    this.nameContainer = nameContainer;
    this.nameView = nameView;
    this.orderContainer = orderContainer;
    this.wxBindContainer = wxBindContainer;
    this.wxBindView = wxBindView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // detached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; the parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.view_mine_header, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null parent
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so the break always leaves id naming the view
    // that failed. Because the order is fixed, if both back_view_2 and name_view are absent, only
    // back_view_2 is reported.
    missingId: {
      id = R.id.arrow_view;
      // findChildViewById searches the descendants of rootView, so a view nested inside one of the
      // containers is still found.
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.authenticated_container;
      LinearLayout authenticatedContainer = ViewBindings.findChildViewById(rootView, id);
      if (authenticatedContainer == null) {
        break missingId;
      }

      id = R.id.back_view_1;
      ImageView backView1 = ViewBindings.findChildViewById(rootView, id);
      if (backView1 == null) {
        break missingId;
      }

      id = R.id.back_view_2;
      ImageView backView2 = ViewBindings.findChildViewById(rootView, id);
      if (backView2 == null) {
        break missingId;
      }

      id = R.id.back_view_3;
      ImageView backView3 = ViewBindings.findChildViewById(rootView, id);
      if (backView3 == null) {
        break missingId;
      }

      id = R.id.bus_container;
      LinearLayout busContainer = ViewBindings.findChildViewById(rootView, id);
      if (busContainer == null) {
        break missingId;
      }

      id = R.id.coupon_container;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.order_container;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.wx_bind_container;
      LinearLayout wxBindContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxBindContainer == null) {
        break missingId;
      }

      id = R.id.wx_bind_view;
      TextView wxBindView = ViewBindings.findChildViewById(rootView, id);
      if (wxBindView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast happens last, so a root of
      // another type fails with a ClassCastException rather than the missing-view error.
      return new ViewMineHeaderBinding((ConstraintLayout) rootView, arrowView,
          authenticatedContainer, backView1, backView2, backView3, busContainer, couponContainer,
          infoContainer, logoView, nameContainer, nameView, orderContainer, wxBindContainer,
          wxBindView);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message reads
    // as a layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
