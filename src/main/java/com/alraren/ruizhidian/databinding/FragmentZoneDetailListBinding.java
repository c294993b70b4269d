/*
 * Gives typed access to the list_title text view and the zone_detail_list RecyclerView of the
 * fragment_zone_detail_list layout, whose root must be a ConstraintLayout. inflate builds the tree
 * and bind fetches both children by ID, throwing with the first missing ID rather than returning a
 * partial binding.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentZoneDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView zoneDetailList;

  private FragmentZoneDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listTitle, @NonNull RecyclerView zoneDetailList) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.zoneDetailList = zoneDetailList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_zone_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneDetailListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the child not found: list_title if both
    // are absent.
    int id;
    missingId: {
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.zone_detail_list;
      RecyclerView zoneDetailList = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentZoneDetailListBinding((ConstraintLayout) rootView, listTitle,
          zoneDetailList);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
