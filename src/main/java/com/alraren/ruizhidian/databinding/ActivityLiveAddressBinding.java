/*
 * Builds and holds the views of layout activity_live_address. The inflate overloads create the
 * view tree, and bind then looks up six required children by id in a fixed order before passing
 * them, with the RelativeLayout root, to the private constructor. A missing id stops the lookups
 * and raises a NullPointerException that names it, so any binding that is returned has all of its
 * fields set.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.NetErrorView;

public final class ActivityLiveAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelNumberText;

  @NonNull
  public final LinearLayout clientLink;

  @NonNull
  public final TextView copyChannelNumber;

  /**
   * The view with id errow_view must be a NetErrorView; if it is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final NetErrorView errowView;

  @NonNull
  public final WebView liveAddressWebView;

  /**
   * Filled from the view with id pdh. The constructor parameter is named pdh, but callers reach
   * the view through this field, pdhText.
   */
  @NonNull
  public final TextView pdhText;

  /**
   * Private, so bind is the only caller. Three parameters are TextView, and their order must match
   * the call in bind, because a swap would still compile.
   */
  private ActivityLiveAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelNumberText, @NonNull LinearLayout clientLink,
      @NonNull TextView copyChannelNumber, @NonNull NetErrorView errowView,
      @NonNull WebView liveAddressWebView, @NonNull TextView pdh) {
    this.rootView = rootView;
    this.channelNumberText = channelNumberText;
    this.clientLink = clientLink;
    this.copyChannelNumber = copyChannelNumber;
    this.errowView = errowView;
    this.liveAddressWebView = liveAddressWebView;
    this.pdhText = pdh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. A null parent together
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_live_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is channel_number_text, clientLink, copy_channel_number, errow_view,
    // live_address_webView, pdh, and only the first missing one is reported.
    missingId: {
      id = R.id.channel_number_text;
      TextView channelNumberText = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberText == null) {
        break missingId;
      }

      id = R.id.clientLink;
      LinearLayout clientLink = ViewBindings.findChildViewById(rootView, id);
      if (clientLink == null) {
        break missingId;
      }

      id = R.id.copy_channel_number;
      TextView copyChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyChannelNumber == null) {
        break missingId;
      }

      id = R.id.errow_view;
      NetErrorView errowView = ViewBindings.findChildViewById(rootView, id);
      if (errowView == null) {
        break missingId;
      }

      id = R.id.live_address_webView;
      WebView liveAddressWebView = ViewBindings.findChildViewById(rootView, id);
      if (liveAddressWebView == null) {
        break missingId;
      }

      // The local variable keeps the id's name, pdh, and is stored into the field pdhText by the
      // constructor.
      id = R.id.pdh;
      TextView pdh = ViewBindings.findChildViewById(rootView, id);
      if (pdh == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and any other type throws ClassCastException.
      return new ActivityLiveAddressBinding((RelativeLayout) rootView, channelNumberText,
          clientLink, copyChannelNumber, errowView, liveAddressWebView, pdh);
    }
    // id holds the failing lookup's id. For example, a missing pdh gives a message ending in
    // ":id/pdh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
