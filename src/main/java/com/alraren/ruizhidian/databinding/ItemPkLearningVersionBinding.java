/*
 * Binds the item_pk_learning_version layout, whose root is itself the single TextView, so rootView
 * and tvVersionName refer to the same view. inflate creates it, and bind simply casts the root,
 * with no id lookups and therefore no missing-view error.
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

public final class ItemPkLearningVersionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvVersionName;

  private ItemPkLearningVersionBinding(@NonNull TextView rootView, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkLearningVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkLearningVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pk_learning_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkLearningVersionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Casts rather than searches, because the version name view is the root; a root of any other
    // type throws ClassCastException.
    TextView tvVersionName = (TextView) rootView;

    return new ItemPkLearningVersionBinding((TextView) rootView, tvVersionName);
  }
}
