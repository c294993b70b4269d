/*
 * Builds and holds the views of layout activity_home_search. Both inflate overloads create the
 * tree and pass its root to bind, which looks up the one required child, homeSearchFl, and keeps
 * root and child in final fields, so callers reach them without repeated lookups.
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

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout homeSearchFl;

  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout homeSearchFl) {
    this.rootView = rootView;
    this.homeSearchFl = homeSearchFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that parent only supplies layout params for root, and
    // attaching happens separately below. If attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.homeSearchFl;
      FrameLayout homeSearchFl = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchFl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, homeSearchFl);
    }
    // getResourceName returns the "package:type/entry" form, so a missing homeSearchFl yields a
    // message ending in ":id/homeSearchFl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
