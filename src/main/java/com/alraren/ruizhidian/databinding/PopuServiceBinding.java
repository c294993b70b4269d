/*
 * Binds the popu_service layout, a LinearLayout root holding a close image, a content layout and a
 * RecyclerView. Callers use inflate, or bind on an existing view, to get the holder. bind looks up
 * the three children in a fixed order and fails fast on the first one that is absent. The holder
 * only stores references; filling the RecyclerView is left to whoever receives it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  /**
   * Same object as rootView: bind fills it from the root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView recycleView;

  private PopuServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popu_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookup order is close_view, layout_content, recycleView. For example, if both close_view and
    // recycleView are missing, only close_view appears in the exception.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a layout missing close_view throws
      // NullPointerException before any ClassCastException could occur.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new PopuServiceBinding((LinearLayout) rootView, closeView, container, layoutContent,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
