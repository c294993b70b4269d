/*
 * Wraps the item_switch_layout layout so callers get its root and its single child frame as typed
 * fields instead of repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind, which finds the child by id, checks it and builds the holder; bind can also be called
 * directly on a tree that was inflated elsewhere.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;

public final class ItemSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVSwitchViewAnchorLayout rootView;

  @NonNull
  public final FrameLayout flSwitchLayout;

  private ItemSwitchLayoutBinding(@NonNull PLVSwitchViewAnchorLayout rootView,
      @NonNull FrameLayout flSwitchLayout) {
    this.rootView = rootView;
    this.flSwitchLayout = flSwitchLayout;
  }

  @Override
  @NonNull
  public PLVSwitchViewAnchorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the inflated root as
    // the return value, because inflate with attach set to true returns the parent instead.
    View root = inflater.inflate(R.layout.item_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fl_switch_layout;
      FrameLayout flSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a PLVSwitchViewAnchorLayout; any other root type
      // throws ClassCastException here.
      return new ItemSwitchLayoutBinding((PLVSwitchViewAnchorLayout) rootView, flSwitchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
