/*
 * Binds the activity_zone_study_detail layout, exposing its app bar, a TextView, a MagicIndicator,
 * a TaoKeStudyDetailHeadView and a ViewPager2 as final fields beside a RelativeLayout root.
 * Inflating goes through inflate, which hands the new tree to bind. bind checks the five children
 * in a fixed order and constructs the binding only when none is missing; otherwise it throws.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TaoKeStudyDetailHeadView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityZoneStudyDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView commitEvaluate;

  @NonNull
  public final MagicIndicator zoneDetailTab;

  @NonNull
  public final TaoKeStudyDetailHeadView zoneDetailTopView;

  @NonNull
  public final ViewPager2 zoneDetailViewPager;

  private ActivityZoneStudyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView commitEvaluate,
      @NonNull MagicIndicator zoneDetailTab,
      @NonNull TaoKeStudyDetailHeadView zoneDetailTopView,
      @NonNull ViewPager2 zoneDetailViewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commitEvaluate = commitEvaluate;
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
  public static ActivityZoneStudyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoneStudyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; when attachToParent is true the root is added to
    // parent explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_zone_study_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoneStudyDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: any failed lookup breaks out to the error path below,
    // and id then still holds the id that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.commit_evaluate;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id that is not a TextView throws ClassCastException rather than returning null.
      TextView commitEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (commitEvaluate == null) {
        break missingId;
      }

      id = R.id.zoneDetailTab;
      MagicIndicator zoneDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailTab == null) {
        break missingId;
      }

      id = R.id.zoneDetailTopView;
      TaoKeStudyDetailHeadView zoneDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailTopView == null) {
        break missingId;
      }

      id = R.id.zoneDetailViewPager;
      ViewPager2 zoneDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (zoneDetailViewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a RelativeLayout fails this
      // cast.
      return new ActivityZoneStudyDetailBinding((RelativeLayout) rootView, appbar, commitEvaluate,
          zoneDetailTab, zoneDetailTopView, zoneDetailViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
