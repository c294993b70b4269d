/*
 * Gives typed access to the children of the activity_zone_detail layout under a RelativeLayout
 * root: an app bar, a ZoneDetailBottomView, a MagicIndicator, a ZoneDetailHeadView and a
 * ViewPager2. The inflate overloads create the view tree and pass its root to bind. bind finds
 * each child by id and builds the instance through the private constructor, so a binding exists
 * only once all five children were found. bind can also wrap a tree that was inflated elsewhere.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.ZoneDetailBottomView;
import com.alraren.ruizhidian.view.ZoneDetailHeadView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityZoneDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the cast in bind fixes its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ZoneDetailBottomView bottomView;

  @NonNull
  public final MagicIndicator zoneDetailTab;

  @NonNull
  public final ZoneDetailHeadView zoneDetailTopView;

  @NonNull
  public final ViewPager2 zoneDetailViewPager;

  private ActivityZoneDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ZoneDetailBottomView bottomView,
      @NonNull MagicIndicator zoneDetailTab, @NonNull ZoneDetailHeadView zoneDetailTopView,
      @NonNull ViewPager2 zoneDetailViewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomView = bottomView;
    this.zoneDetailTab = zoneDetailTab;
    this.zoneDetailTopView = zoneDetailTopView;
    this.zoneDetailViewPager = zoneDetailViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters suit it, and attaching is left to the
    // next step; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_zone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoneDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first child in this
    // order that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ZoneDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.zoneDetailTab;
      MagicIndicator zoneDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailTab == null) {
        break missingId;
      }

      id = R.id.zoneDetailTopView;
      ZoneDetailHeadView zoneDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailTopView == null) {
        break missingId;
      }

      id = R.id.zoneDetailViewPager;
      ViewPager2 zoneDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailViewPager == null) {
        break missingId;
      }

      return new ActivityZoneDetailBinding((RelativeLayout) rootView, appbar, bottomView, zoneDetailTab,
          zoneDetailTopView, zoneDetailViewPager);
    }
    // The numeric id becomes its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
