/*
 * Gives typed access to the nine views of the popu_gift_give_other layout: two images, four text
 * views, a content LinearLayout and the root, which is also exposed as container. The inflate
 * overloads inflate the layout and pass the result to bind. bind looks up every child by id in a
 * fixed order and builds the object only if all of them are found. Otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class PopuGiftGiveOtherBinding implements ViewBinding {
  /**
   * The view getRoot returns. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView stateView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private PopuGiftGiveOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull LinearLayout container, @NonNull TextView descView,
      @NonNull LinearLayout layoutContent, @NonNull ImageView logoView, @NonNull TextView nameView,
      @NonNull TextView stateView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.container = container;
    this.descView = descView;
    this.layoutContent = layoutContent;
    this.logoView = logoView;
    this.nameView = nameView;
    this.stateView = stateView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuGiftGiveOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuGiftGiveOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. Adding to it happens below, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.popu_gift_give_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuGiftGiveOtherBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked alphabetically by id: close_view, desc_view, layout_content, logo_view,
    // name_view, state_view, time_view, title_view. For example, if logo_view and title_view are
    // both missing, the message names logo_view.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // Taken from the root, so it can't be missing. It is placed between lookups without a null
      // check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.state_view;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several parameters share a
      // type (five TextViews, two ImageViews), so swapping two of them would still compile but
      // bind the wrong views.
      return new PopuGiftGiveOtherBinding((LinearLayout) rootView, closeView, container, descView,
          layoutContent, logoView, nameView, stateView, timeView, titleView);
    }
    // id is the last id assigned before the break, which is the one that wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
