/*
 * Binds a layout whose root is itself a RecyclerView, so the binding's one child field and its
 * root are the same object and no id lookup is needed.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView category;

  private LayoutHomeCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoryRecyclerView) {
    this.rootView = rootView;
    // category and rootView hold the same RecyclerView, so changes through either field act on the
    // one view.
    this.category = categoryRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategoryBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root must be a RecyclerView, or this cast throws ClassCastException.
    RecyclerView category = (RecyclerView) rootView;

    return new LayoutHomeCategoryBinding((RecyclerView) rootView, category);
  }
}
