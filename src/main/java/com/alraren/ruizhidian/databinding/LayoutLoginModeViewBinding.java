/*
 * Binds the last-time and login text labels of the login mode view to fields. Its inflate requires
 * a parent, inflates into it and binds against that parent. bind throws, naming whichever of the
 * two ids it fails to find first.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutLoginModeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final TextView loginText;

  private LayoutLoginModeViewBinding(@NonNull View rootView, @NonNull TextView tvLastTime,
      @NonNull TextView tvLoginText) {
    this.rootView = rootView;
    this.lastTime = tvLastTime;
    this.loginText = tvLoginText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given and no attach flag, the inflater adds the views to the parent and
    // returns the parent, which becomes the binding's root.
    View root = inflater.inflate(R.layout.layout_login_mode_view, parent);
    return bind(root);
  }

  @NonNull
  public static LayoutLoginModeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run tv_last_time, then tv_login_text. A break skips the return and leaves id on the
    // failed lookup for the message below.
    missingId: {
      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_login_text;
      TextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      return new LayoutLoginModeViewBinding(rootView, tvLastTime, tvLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
