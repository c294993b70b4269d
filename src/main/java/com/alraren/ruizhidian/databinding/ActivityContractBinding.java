/*
 * Binds layout activity_contract, rooted in a LinearLayout, to five child views: a MagicIndicator,
 * a ViewPager, a LinearLayout and two TextViews. Both inflate overloads end in bind, which finds
 * each view by id and returns a binding only when all five exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and assigned once in the
 * private constructor, so the binding cannot be repointed after it is created.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator contractIndicator;

  @NonNull
  public final ViewPager contractViewPager;

  @NonNull
  public final TextView grantBtnTv;

  @NonNull
  public final LinearLayout grantLl;

  @NonNull
  public final TextView grantStateTv;

  /**
   * The parameters follow the same order as the lookups in bind.
   */
  private ActivityContractBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator contractIndicator, @NonNull ViewPager contractViewPager,
      @NonNull TextView grantBtnTv, @NonNull LinearLayout grantLl,
      @NonNull TextView grantStateTv) {
    this.rootView = rootView;
    this.contractIndicator = contractIndicator;
    this.contractViewPager = contractViewPager;
    this.grantBtnTv = grantBtnTv;
    this.grantLl = grantLl;
    this.grantStateTv = grantStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent; the caller must add getRoot() to a hierarchy
    // or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with NullPointerException,
      // since parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.contractIndicator;
      MagicIndicator contractIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contractIndicator == null) {
        break missingId;
      }

      id = R.id.contractViewPager;
      ViewPager contractViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contractViewPager == null) {
        break missingId;
      }

      id = R.id.grantBtnTv;
      TextView grantBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (grantBtnTv == null) {
        break missingId;
      }

      id = R.id.grantLl;
      LinearLayout grantLl = ViewBindings.findChildViewById(rootView, id);
      if (grantLl == null) {
        break missingId;
      }

      id = R.id.grantStateTv;
      TextView grantStateTv = ViewBindings.findChildViewById(rootView, id);
      if (grantStateTv == null) {
        break missingId;
      }

      return new ActivityContractBinding((LinearLayout) rootView, contractIndicator,
          contractViewPager, grantBtnTv, grantLl, grantStateTv);
    }
    // Reached only through a break, so id holds the last id tried. For example, if grantBtnTv is
    // absent, grantLl and grantStateTv are never looked up and the message names grantBtnTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
