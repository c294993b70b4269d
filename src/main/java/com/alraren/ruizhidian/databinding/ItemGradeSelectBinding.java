/*
 * Binds the item_grade_select layout: a LinearLayout root holding a RecyclerView and a title text.
 * inflate builds the tree and optionally attaches it. bind finds rv_grade_gridview and then
 * tv_grade_title, returning the binding only when both exist.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemGradeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so configuring them is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final TextView title;

  private ItemGradeSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grade_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If rv_grade_gridview is missing, the block breaks before tv_grade_title is checked, so the
    // message names the grid id even when both are absent.
    missingId: {
      id = R.id.rv_grade_gridview;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_grade_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new ItemGradeSelectBinding((LinearLayout) rootView, gridView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
