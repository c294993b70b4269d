/*
 * Binds the popu_address_item_top_dada layout, whose ConstraintLayout root is exposed both by
 * getRoot and as itemContainer, alongside a line View and a name TextView. bind looks up the two
 * children and throws naming the first absent one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopuAddressItemTopDadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so any widget class with the id bottom_line_view matches.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView nameView;

  private PopuAddressItemTopDadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull ConstraintLayout itemContainer,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.itemContainer = itemContainer;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressItemTopDadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressItemTopDadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating with false, so the view handed to bind is the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.popu_address_item_top_dada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups can fail: bottom_line_view, then name_view. itemContainer costs no lookup
   * because it is the root.
   */
  @NonNull
  public static PopuAddressItemTopDadaBinding bind(@NonNull View rootView) {
    // A missing child leaves id set to its resource and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, after
      // bottom_line_view was already found.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new PopuAddressItemTopDadaBinding((ConstraintLayout) rootView, bottomLineView,
          itemContainer, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
