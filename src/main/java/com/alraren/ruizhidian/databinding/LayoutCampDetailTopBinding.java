/*
 * Binds layout_camp_detail_top and exposes its CampDetailHead and CampDetailScheduler views.
 * inflate puts the layout's views into the given parent and binds against that parent, so getRoot
 * returns parent. bind requires both views and checks the head first. If either is missing, it
 * throws with that view's ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CampDetailHead;
import com.alraren.ruizhidian.view.CampDetailScheduler;

import java.util.Objects;

public final class LayoutCampDetailTopBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final CampDetailHead campDetailHead;

  @NonNull
  public final CampDetailScheduler campDetailScheduler;

  private LayoutCampDetailTopBinding(@NonNull View rootView,
      @NonNull CampDetailHead campDetailHead, @NonNull CampDetailScheduler campDetailScheduler) {
    this.root = rootView;
    this.campDetailHead = campDetailHead;
    this.campDetailScheduler = campDetailScheduler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCampDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_camp_detail_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCampDetailTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are camelCase resources (campDetailHead, campDetailScheduler). id is set before
      // each lookup so the exception below can name whichever one was absent.
      id = R.id.campDetailHead;
      CampDetailHead campDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (campDetailHead == null) {
        break missingId;
      }

      id = R.id.campDetailScheduler;
      CampDetailScheduler campDetailScheduler = ViewBindings.findChildViewById(rootView, id);
      if (campDetailScheduler == null) {
        break missingId;
      }

      return new LayoutCampDetailTopBinding(rootView, campDetailHead, campDetailScheduler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
