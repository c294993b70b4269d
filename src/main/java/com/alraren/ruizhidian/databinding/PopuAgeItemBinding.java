/*
 * Binds popu_age_item, whose layout has no child views exposed to code, so the binding carries
 * only its root LinearLayout.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alraren.ruizhidian.R;

public final class PopuAgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopuAgeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_age_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAgeItemBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookups run here. Casting null succeeds in Java, so
    // without it a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that isn't a LinearLayout throws ClassCastException.
    return new PopuAgeItemBinding((LinearLayout) rootView);
  }
}
