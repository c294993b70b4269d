/*
 * Binds item_tv_flow_select_layout, whose whole layout is one TextView, so the holder carries only
 * that root. Both inflate overloads create the view and pass it to bind.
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

public final class ItemTvFlowSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTvFlowSelectLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvFlowSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvFlowSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv_flow_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvFlowSelectLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires a TextView root; a view of another type throws ClassCastException rather
    // than the missing-view error used by bindings that have children.
    return new ItemTvFlowSelectLayoutBinding((TextView) rootView);
  }
}
