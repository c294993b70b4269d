/*
 * Binds item_tv_flow_layout, a layout whose root is a single TextView with no child views to look
 * up. inflate builds it, and bind only checks and casts the root.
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

public final class ItemTvFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTvFlowLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvFlowLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only input checked, and it fails with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemTvFlowLayoutBinding((TextView) rootView);
  }
}
