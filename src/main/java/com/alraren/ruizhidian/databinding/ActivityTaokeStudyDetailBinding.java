/*
 * Wraps the activity_taoke_study_detail view tree so callers reach its app bar, tab indicator,
 * head view and ViewPager2 through typed fields. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order. It either returns an instance with every field
 * set or throws naming the first id it could not find.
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
import com.alraren.ruizhidian.view.TaoKeStudyDetailHeadView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTaokeStudyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found under the id taoKeDetailTab.
   */
  @NonNull
  public final MagicIndicator detailTab;

  @NonNull
  public final TaoKeStudyDetailHeadView detailTopView;

  @NonNull
  public final ViewPager2 detailViewPager;

  private ActivityTaokeStudyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MagicIndicator detailTab,
      @NonNull TaoKeStudyDetailHeadView detailTopView, @NonNull ViewPager2 detailViewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.detailTab = detailTab;
    this.detailTopView = detailTopView;
    this.detailViewPager = detailViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaokeStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaokeStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taoke_study_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaokeStudyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run appbar, taoKeDetailTab, taoKeDetailTopView, taoKeDetailViewPager. If the first
    // two exist but the top view is absent, id still holds R.id.taoKeDetailTopView when the break
    // lands below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.taoKeDetailTab;
      MagicIndicator detailTab = ViewBindings.findChildViewById(rootView, id);
      if (detailTab == null) {
        break missingId;
      }

      id = R.id.taoKeDetailTopView;
      TaoKeStudyDetailHeadView detailTopView = ViewBindings.findChildViewById(rootView, id);
      if (detailTopView == null) {
        break missingId;
      }

      id = R.id.taoKeDetailViewPager;
      ViewPager2 detailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewPager == null) {
        break missingId;
      }

      return new ActivityTaokeStudyDetailBinding((RelativeLayout) rootView, appBar, detailTab,
          detailTopView, detailViewPager);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/taoKeDetailTopView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
