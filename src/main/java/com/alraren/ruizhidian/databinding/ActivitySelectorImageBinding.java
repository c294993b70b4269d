/*
 * Binds a selector-image layout whose LinearLayout root holds one FrameLayout, which is found by
 * ID and exposed as a final field. inflate builds the tree from the layout resource and passes the
 * root to bind. bind constructs the binding, or throws when that FrameLayout is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * A view binding for layout: {@code R.layout.activity_selector_image}
 */
public final class ActivitySelectorImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageGrid;

  private ActivitySelectorImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imageGrid) {
    this.rootView = rootView;
    this.imageGrid = imageGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selector_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectorImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_grid;
      // The lookup is typed by assignment. A view with ID image_grid that is not a FrameLayout
      // therefore fails with ClassCastException rather than returning null.
      FrameLayout imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      return new ActivitySelectorImageBinding((LinearLayout) rootView, imageGrid);
    }
    // Only the image_grid lookup can reach this, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
