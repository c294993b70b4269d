/*
 * Wraps the fragment_base layout in a holder with typed references to its FrameLayout root, the
 * baseContainer frame and a FailView. Either inflate overload inflates the layout and hands the
 * root to bind; bind can also be called on a view inflated elsewhere. bind resolves both children
 * by id and builds the holder, or throws if one is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FailView;

public final class FragmentBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContainer;

  @NonNull
  public final FailView failView;

  private FragmentBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout baseContainer,
      @NonNull FailView failView) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.failView = failView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attaching is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.base_container;
      FrameLayout baseContainer = ViewBindings.findChildViewById(rootView, R.id.base_container);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.failView;
      FailView failView = ViewBindings.findChildViewById(rootView, R.id.failView);
      if (failView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so a partly bound holder is never built.
      return new FragmentBaseBinding((FrameLayout) rootView, baseContainer, failView);
    }
    // Reached only by a break, where id still holds the id whose lookup returned null; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
