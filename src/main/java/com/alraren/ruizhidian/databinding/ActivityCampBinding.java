/*
 * Gives typed, final references to the views of the activity_camp layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up the six child views by id and hands
 * them, with the root, to the private constructor; it can also wrap a tree inflated elsewhere. A
 * missing view ends construction with an exception, so no field of a built binding is ever null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CampDetailBottomView;
import com.alraren.ruizhidian.view.CampDetailTop;
import com.alraren.ruizhidian.view.MaxRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaxRecyclerView campBottomRv;

  @NonNull
  public final CampDetailBottomView campBottomView;

  @NonNull
  public final CampDetailTop campDetailTop;

  @NonNull
  public final MagicIndicator introduceTab;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private ActivityCampBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaxRecyclerView campBottomRv, @NonNull CampDetailBottomView campBottomView,
      @NonNull CampDetailTop campDetailTop, @NonNull MagicIndicator introduceTab,
      @NonNull NestedScrollView nestedScrollView) {
    this.root = rootView;
    this.appbar = appbar;
    this.campBottomRv = campBottomRv;
    this.campBottomView = campBottomView;
    this.campDetailTop = campDetailTop;
    this.introduceTab = introduceTab;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false still lets the parent supply layout params. bind then
    // gets the layout's own root rather than the parent, which the inflater would return on
    // attach. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id set to the lookup that just failed, and the code after the block
    // reports it. If appbar is found but campBottomRv is not, the message names campBottomRv and
    // the later views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.campBottomRv;
      MaxRecyclerView campBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (campBottomRv == null) {
        break missingId;
      }

      id = R.id.campBottomView;
      CampDetailBottomView campBottomView = ViewBindings.findChildViewById(rootView, id);
      if (campBottomView == null) {
        break missingId;
      }

      id = R.id.campDetailTop;
      CampDetailTop campDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (campDetailTop == null) {
        break missingId;
      }

      id = R.id.introduceTab;
      MagicIndicator introduceTab = ViewBindings.findChildViewById(rootView, id);
      if (introduceTab == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCampBinding((RelativeLayout) rootView, appbar, campBottomRv, campBottomView,
          campDetailTop, introduceTab, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
