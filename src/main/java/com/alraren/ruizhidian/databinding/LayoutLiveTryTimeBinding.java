/*
 * Binds the single time label of the live try-time layout. Inflation requires a parent and binds
 * against what the inflater returns.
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

public final class LayoutLiveTryTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView time;

  private LayoutLiveTryTimeBinding(@NonNull View rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // the parent and returns the parent itself. So bind searches the parent, and getRoot returns
    // it rather than a new view.
    View root = inflater.inflate(R.layout.layout_live_try_time, parent);
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTryTimeBinding bind(@NonNull View rootView) {
    // With a single lookup there is no id to track, and a missing view throws with its resource
    // name.
    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
    if (tvTime == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutLiveTryTimeBinding(rootView, tvTime);
  }
}
