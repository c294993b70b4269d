/*
 * Binds a PK screen layout, a LinearLayout root with eleven children. These are an app bar,
 * coordinator content, a head view, a grade selector, network-failure and not-logged-in layouts, a
 * title row, a category indicator, a plain status bar view, a help text and a category view. The
 * inflate overloads build the tree and call bind, which looks each child up in field order and
 * passes all eleven to the private constructor. A missing id stops the lookups and its resource
 * name goes into a NullPointerException, so an instance never holds a null field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AllPurchasePkCategoryView;
import com.alraren.ruizhidian.view.AllpurchasePkHeadView;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.GradeSelectLayout;
import com.alraren.ruizhidian.view.NotLoginLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentAllpurchasepkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout pkContent;

  /**
   * Found under id info_view; several fields here carry names unlike their ids, so match by id
   * when comparing with the layout file.
   */
  @NonNull
  public final AllpurchasePkHeadView headView;

  @NonNull
  public final GradeSelectLayout gradeSelect;

  @NonNull
  public final FailView netFail;

  @NonNull
  public final NotLoginLayout notLogin;

  @NonNull
  public final LinearLayout pkTitleLayout;

  @NonNull
  public final MagicIndicator pkCategoryIndicator;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView pkHelp;

  @NonNull
  public final AllPurchasePkCategoryView pkCategoryView;

  /**
   * Parameter names follow the ids and field names do not; argument order is the only link between
   * them, so keep it in step with bind.
   */
  private FragmentAllpurchasepkBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout clPkcontent,
      @NonNull AllpurchasePkHeadView infoView, @NonNull GradeSelectLayout layoutGradeSelect,
      @NonNull FailView layoutNetFail, @NonNull NotLoginLayout layoutNotLogin,
      @NonNull LinearLayout llPkTitle, @NonNull MagicIndicator miPkcategory,
      @NonNull View statusBarView, @NonNull TextView tvPkHelp,
      @NonNull AllPurchasePkCategoryView viewPkcategory) {
    this.rootView = rootView;
    this.appBar = appbar;
    this.pkContent = clPkcontent;
    this.headView = infoView;
    this.gradeSelect = layoutGradeSelect;
    this.netFail = layoutNetFail;
    this.notLogin = layoutNotLogin;
    this.pkTitleLayout = llPkTitle;
    this.pkCategoryIndicator = miPkcategory;
    this.statusBar = statusBarView;
    this.pkHelp = tvPkHelp;
    this.pkCategoryView = viewPkcategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllpurchasepkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllpurchasepkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the inflated root, not the parent, is passed to bind. Parent
    // only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_allpurchasepk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllpurchasepkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, and a break leaves it naming the failed lookup. If appbar
    // and cl_pkcontent are found but info_view is not, the remaining eight ids are never searched
    // and the message names info_view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_pkcontent;
      CoordinatorLayout pkContent = ViewBindings.findChildViewById(rootView, id);
      if (pkContent == null) {
        break missingId;
      }

      id = R.id.info_view;
      AllpurchasePkHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.layout_grade_select;
      GradeSelectLayout gradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (gradeSelect == null) {
        break missingId;
      }

      id = R.id.layout_net_fail;
      FailView netFail = ViewBindings.findChildViewById(rootView, id);
      if (netFail == null) {
        break missingId;
      }

      id = R.id.layout_not_login;
      NotLoginLayout notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      id = R.id.ll_pk_title;
      LinearLayout pkTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkTitleLayout == null) {
        break missingId;
      }

      id = R.id.mi_pkcategory;
      MagicIndicator pkCategoryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pkCategoryIndicator == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Any View type is accepted here, so this lookup fails only when no view with the
      // statusBarView id exists below the root.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_pk_help;
      TextView pkHelp = ViewBindings.findChildViewById(rootView, id);
      if (pkHelp == null) {
        break missingId;
      }

      id = R.id.view_pkcategory;
      AllPurchasePkCategoryView pkCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (pkCategoryView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all eleven lookups succeeded.
      return new FragmentAllpurchasepkBinding((LinearLayout) rootView, appBar, pkContent, headView,
          gradeSelect, netFail, notLogin, pkTitleLayout, pkCategoryIndicator, statusBar, pkHelp,
          pkCategoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
