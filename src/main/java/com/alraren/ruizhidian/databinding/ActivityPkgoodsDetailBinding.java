/*
 * Binds the activity_pkgoods_detail layout, rooted in a RelativeLayout, giving typed access to
 * seven child views. These include an AppBarLayout, a MagicIndicator, a ViewPager2 and four views
 * of the project's own classes. The inflate overloads build the view tree and delegate to bind.
 * bind resolves each id in the order the fields are declared and either builds the holder or
 * throws for the first id it cannot find. The class itself links none of these views to each
 * other.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AllpurchasePkDetailTop;
import com.alraren.ruizhidian.view.GradeSelectLayout;
import com.alraren.ruizhidian.view.PkDetailBottomView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPkgoodsDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds whatever view was handed to bind, after a cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PkDetailBottomView bottomView;

  @NonNull
  public final ImageView busAnimationView;

  @NonNull
  public final GradeSelectLayout layoutGradeSelect;

  @NonNull
  public final MagicIndicator pkDetailTab;

  @NonNull
  public final AllpurchasePkDetailTop pkDetailTopView;

  @NonNull
  public final ViewPager2 pkDetailViewPager;

  /**
   * Called only from bind, once all seven lookups have returned views, so every assigned field is
   * non-null.
   */
  private ActivityPkgoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PkDetailBottomView bottomView,
      @NonNull ImageView busAnimationView, @NonNull GradeSelectLayout layoutGradeSelect,
      @NonNull MagicIndicator pkDetailTab, @NonNull AllpurchasePkDetailTop pkDetailTopView,
      @NonNull ViewPager2 pkDetailViewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomView = bottomView;
    this.busAnimationView = busAnimationView;
    this.layoutGradeSelect = layoutGradeSelect;
    this.pkDetailTab = pkDetailTab;
    this.pkDetailTopView = pkDetailTopView;
    this.pkDetailViewPager = pkDetailViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkgoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkgoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root rather than parent. The
    // manual addView below then attaches it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_pkgoods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkgoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids here mix styles. bottom_view, bus_animation_view and layout_grade_select map to
    // camel-case fields, while appbar, pkDetailTab, pkDetailTopView and pkDetailViewPager are
    // spelled the same as their fields.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      // Each assignment casts to the declared field type. A view of a different class under an
      // expected id surfaces as a ClassCastException, not as the missing-view error.
      PkDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bus_animation_view;
      ImageView busAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (busAnimationView == null) {
        break missingId;
      }

      id = R.id.layout_grade_select;
      GradeSelectLayout layoutGradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeSelect == null) {
        break missingId;
      }

      id = R.id.pkDetailTab;
      MagicIndicator pkDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (pkDetailTab == null) {
        break missingId;
      }

      id = R.id.pkDetailTopView;
      AllpurchasePkDetailTop pkDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (pkDetailTopView == null) {
        break missingId;
      }

      // Checked last. If both pkDetailTab and pkDetailViewPager are absent, the message names
      // pkDetailTab and this lookup never runs.
      id = R.id.pkDetailViewPager;
      ViewPager2 pkDetailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pkDetailViewPager == null) {
        break missingId;
      }

      // Reached only after all seven views are found. The RelativeLayout cast assumes bind
      // received the layout's own root.
      return new ActivityPkgoodsDetailBinding((RelativeLayout) rootView, appbar, bottomView,
          busAnimationView, layoutGradeSelect, pkDetailTab, pkDetailTopView, pkDetailViewPager);
    }
    // Reports the full resource name of the first id whose lookup returned null, using rootView's
    // resources to resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
