/*
 * Binds the fragment_multi_image layout, a LinearLayout root with two TextViews, a nested
 * LinearLayout and a GridView, to typed fields. inflate builds the tree and passes its root to
 * bind, which checks 4 ids in order and constructs the binding only once all are found. A missing
 * id raises a NullPointerException naming it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentMultiImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LinearLayout folderContainer;

  @NonNull
  public final TextView folderTitleView;

  /**
   * Filled from R.id.grid, the last of the four lookups in bind.
   */
  @NonNull
  public final GridView grid;

  /**
   * Private, reached only from bind after every view is confirmed non-null.
   */
  private FragmentMultiImageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull LinearLayout folderContainer, @NonNull TextView folderTitleView,
      @NonNull GridView grid) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.folderContainer = folderContainer;
    this.folderTitleView = folderTitleView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back; attaching follows
    // by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A failure at cancel_view, the first lookup, leaves id as R.id.cancel_view and skips the
    // other 3.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.folder_container;
      LinearLayout folderContainer = ViewBindings.findChildViewById(rootView, id);
      if (folderContainer == null) {
        break missingId;
      }

      id = R.id.folder_title_view;
      TextView folderTitleView = ViewBindings.findChildViewById(rootView, id);
      if (folderTitleView == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new FragmentMultiImageBinding((LinearLayout) rootView, cancelView, folderContainer,
          folderTitleView, grid);
    }
    // Reached only through a break. Reports the first id that was not found, e.g.
    // "com.alraren.ruizhidian:id/grid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
