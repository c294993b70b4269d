/*
 * Binds layout_search_connective, a ConstraintLayout root with one RecyclerView child, to the
 * single field searchConnectiveRv. The inflate overloads create the tree and pass its root to
 * bind. bind throws NullPointerException naming searchConnectiveRv when that child is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutSearchConnectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchConnectiveRv;

  private LayoutSearchConnectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchConnectiveRv) {
    this.rootView = rootView;
    this.searchConnectiveRv = searchConnectiveRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchConnectiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchConnectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_connective, parent, false);
    // With attachToParent true, parent must be non-null for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchConnectiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // With only one lookup, the block can only exit with id = R.id.searchConnectiveRv.
    missingId: {
      id = R.id.searchConnectiveRv;
      RecyclerView searchConnectiveRv = ViewBindings.findChildViewById(rootView, id);
      if (searchConnectiveRv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new LayoutSearchConnectiveBinding((ConstraintLayout) rootView, searchConnectiveRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
