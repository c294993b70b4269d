/*
 * Gives typed access to a title text view and a RecyclerView in the
 * fragment_zone_study_detail_list layout. It uses the same two IDs as the zone detail list
 * binding, list_title and zone_detail_list, but inflates its own layout resource, so the two
 * bindings are separate types over separate trees. bind requires both children and a
 * ConstraintLayout root.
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

public final class FragmentZoneStudyDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView zoneDetailList;

  private FragmentZoneStudyDetailListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentZoneStudyDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneStudyDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from the zone detail list binding's
    // inflate.
    View root = inflater.inflate(R.layout.fragment_zone_study_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneStudyDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; id then holds that child's ID for the error message.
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

      return new FragmentZoneStudyDetailListBinding((ConstraintLayout) rootView, listTitle,
          zoneDetailList);
    }
    // Builds the message from the resource name of the missing ID and throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
