/*
 * Wraps the layout_no_use_coupon layout, whose root is a single TextView, in a binding that
 * exposes only that root. Both inflate variants inflate without attaching and then hand the result
 * to bind, which casts the view to TextView.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * @noinspection unused
 */
public final class LayoutNoUseCouponBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutNoUseCouponBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters while the actual
    // add is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.layout_no_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoUseCouponBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // The cast throws ClassCastException if the given view is not a TextView; no child lookups are
    // made.
    return new LayoutNoUseCouponBinding((TextView) rootView);
  }
}
