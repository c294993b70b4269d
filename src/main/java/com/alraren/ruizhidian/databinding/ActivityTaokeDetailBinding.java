/*
 * Binds the views of the activity_taoke_detail layout to typed fields: an app bar, a tab
 * indicator, a ViewPager2, and two custom head and bottom views. Both inflate overloads build the
 * tree and end in bind. bind looks up the five IDs in order and builds the instance only when all
 * are present; otherwise it throws, naming the first ID that was not found. getRoot returns the
 * RelativeLayout at the top of the tree.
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
import com.alraren.ruizhidian.view.TaoKeDetailBottomView;
import com.alraren.ruizhidian.view.TaoKeDetailHeadView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTaokeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TaoKeDetailBottomView bottomView;

  @NonNull
  public final MagicIndicator taoKeDetailTab;

  @NonNull
  public final TaoKeDetailHeadView taoKeDetailTopView;

  @NonNull
  public final ViewPager2 taoKeDetailViewPager;

  /**
   * Reached only from bind after every lookup succeeded, so none of the fields is null. The
   * parameter appbar is stored in the field appBar.
   */
  private ActivityTaokeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TaoKeDetailBottomView bottomView,
      @NonNull MagicIndicator taoKeDetailTab, @NonNull TaoKeDetailHeadView taoKeDetailTopView,
      @NonNull ViewPager2 taoKeDetailViewPager) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.bottomView = bottomView;
    this.taoKeDetailTab = taoKeDetailTab;
    this.taoKeDetailTopView = taoKeDetailTopView;
    this.taoKeDetailViewPager = taoKeDetailViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaokeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaokeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params that match the parent without attaching the
    // view; attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_taoke_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaokeDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after the block can report which view was
    // missing.
    int id;
    // A null lookup breaks to the throw after this block, and the return runs only when all five
    // views exist. The order decides what is reported: if bottom_view and taoKeDetailViewPager are
    // both missing, the message names bottom_view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      TaoKeDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.taoKeDetailTab;
      MagicIndicator taoKeDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (taoKeDetailTab == null) {
        break missingId;
      }

      id = R.id.taoKeDetailTopView;
      TaoKeDetailHeadView taoKeDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (taoKeDetailTopView == null) {
        break missingId;
      }

      id = R.id.taoKeDetailViewPager;
      ViewPager2 taoKeDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (taoKeDetailViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new ActivityTaokeDetailBinding((RelativeLayout) rootView, appbar, bottomView,
          taoKeDetailTab, taoKeDetailTopView, taoKeDetailViewPager);
    }
    // getResourceName turns the ID into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
