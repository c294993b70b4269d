/*
 * Binds the adapter_live_pop_item layout, a ConstraintLayout root holding a line view, a
 * selected_image ImageView and a title TextView. inflate creates the tree and passes its root to
 * bind, which resolves the three children in order and returns them in one holder with final
 * fields. bind can also be used on its own for a root a caller already has. Any child that cannot
 * be found stops binding with a NullPointerException naming its resource.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AdapterLivePopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView title;

  private AdapterLivePopItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ImageView selectedImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.selectedImage = selectedImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLivePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLivePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_live_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLivePopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so any view type with this ID passes; the next two results
      // are assigned to ImageView and TextView, and a view of another type there throws
      // ClassCastException.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new AdapterLivePopItemBinding((ConstraintLayout) rootView, line, selectedImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
