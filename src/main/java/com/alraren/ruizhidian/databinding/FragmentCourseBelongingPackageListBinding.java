/*
 * Binds the fragment_course_belonging_package_list layout, a NestedScrollView root holding one
 * RecyclerView. inflate inflates the layout and passes the root to bind. bind finds the list by
 * its id and builds the holder, or throws NullPointerException naming the id when the list is
 * absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentCourseBelongingPackageListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the rv_list id, so the field name does not match the layout id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCourseBelongingPackageListBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.recyclerView = rvList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBelongingPackageListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBelongingPackageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; attachment is left to the flag check below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_course_belonging_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBelongingPackageListBinding bind(@NonNull View rootView) {
    // Looks up the required view; a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout with a different root type throws
      // ClassCastException here.
      return new FragmentCourseBelongingPackageListBinding((NestedScrollView) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
