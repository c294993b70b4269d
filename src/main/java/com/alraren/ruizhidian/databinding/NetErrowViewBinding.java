/*
 * Wraps an inflated net_errow_view layout as a LinearLayout root plus two required children, a
 * reload container and a failure text view. Callers get an instance either from inflate, which
 * builds the layout and then delegates to bind, or from bind on an already inflated view. bind
 * fails fast with an exception naming the first absent child.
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

public final class NetErrowViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reloadContainer;

  @NonNull
  public final TextView tvFailText;

  /**
   * Private, so every instance comes from bind, which has already checked that both children
   * exist.
   */
  private NetErrowViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reloadContainer, @NonNull TextView tvFailText) {
    this.rootView = rootView;
    this.reloadContainer = reloadContainer;
    this.tvFailText = tvFailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetErrowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetErrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets the inflater size the root from the parent's
    // layout params. Attaching is done below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.net_errow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetErrowViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.reload_container;
      LinearLayout reloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (reloadContainer == null) {
        break missingId;
      }

      id = R.id.tv_fail_text;
      TextView tvFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvFailText == null) {
        break missingId;
      }

      return new NetErrowViewBinding((LinearLayout) rootView, reloadContainer, tvFailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
