/*
 * Binds a layout with a LinearLayout root to eight required child views: a
 * CustomSmartRefreshLayout1, a RecyclerView and six TextViews, each held in a public final field.
 * inflate builds the tree and passes the root to bind. bind resolves the ids in a fixed order and
 * either returns a complete binding or throws, naming the first id not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout1;

public final class FragmentRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout1 refreshLayout;

  @NonNull
  public final RecyclerView rvRanking;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvfour;

  private FragmentRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSmartRefreshLayout1 refreshLayout, @NonNull RecyclerView rvRanking,
      @NonNull TextView tvNoData, @NonNull TextView tvNum, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull TextView tvfour) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRanking = rvRanking;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvfour = tvfour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, reaches bind. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here with id still set, skipping the constructor and falling
    // through to the throw.
    missingId: {
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout1 refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRanking;
      RecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // Lookups run in the order written, which checks tvThree before tvTwo and tvfour last. For
      // example, with tvTwo and tvfour both missing, the message names tvTwo.
      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvfour;
      TextView tvfour = ViewBindings.findChildViewById(rootView, id);
      if (tvfour == null) {
        break missingId;
      }

      // Reached only when all eight views exist. Casting a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentRankingListBinding((LinearLayout) rootView, refreshLayout, rvRanking,
          tvNoData, tvNum, tvOne, tvThree, tvTwo, tvfour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.alraren.ruizhidian:id/tvNoData".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
