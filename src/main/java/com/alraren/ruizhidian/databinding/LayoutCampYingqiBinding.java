/*
 * Binds layout_camp_yingqi, whose single required view is a MaxRecyclerView exposed as
 * campPaiqiList. The layout's views are inflated into a non-null parent, and that parent becomes
 * the binding's root.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxRecyclerView;

import java.util.Objects;

public final class LayoutCampYingqiBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final MaxRecyclerView campPaiqiList;

  private LayoutCampYingqiBinding(@NonNull View rootView,
      @NonNull MaxRecyclerView rvCampPaiqi) {
    this.root = rootView;
    this.campPaiqiList = rvCampPaiqi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCampYingqiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_camp_yingqi, parent);
    // Attaching during inflate and then binding parent means getRoot returns the caller's own
    // container, not a newly created view.
    return bind(parent);
  }

  @NonNull
  public static LayoutCampYingqiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_camp_paiqi;
      MaxRecyclerView rvCampPaiqi = ViewBindings.findChildViewById(rootView, id);
      if (rvCampPaiqi == null) {
        break missingId;
      }

      return new LayoutCampYingqiBinding(rootView, rvCampPaiqi);
    }
    // Reached only when rv_camp_paiqi is absent; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
