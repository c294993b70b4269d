/*
 * Binds the new home fragment layout, rooted at a ConstraintLayout, to typed references for eight
 * of its children, among them a list, a refresh layout and a failure view. An instance is created
 * by going from inflate to bind to the private constructor. bind resolves the children one by one
 * and stops at the first absent id, throwing a NullPointerException that carries that id's
 * resource name. Because the constructor runs only after every lookup has succeeded, all public
 * fields stay non-null for as long as the binding exists.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.view.LiveFloatingLayout;
import com.alraren.ruizhidian.view.FailView;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FailView homeFailView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final CustomSmartRefreshLayout homeRefresh;

  @NonNull
  public final ImageView homeSearch;

  @NonNull
  public final TextView homeTitleTv;

  @NonNull
  public final LiveFloatingLayout liveFloatingLayout;

  @NonNull
  public final RoundTextView rtvTest;

  /**
   * Typed as a plain View, so any view class that carries the statusBarView id is accepted.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Reached only from bind, once all eight views have been found.
   */
  private FragmentHomeNewBinding(@NonNull ConstraintLayout root,
      @NonNull FailView homeFailView, @NonNull RecyclerView homeRecyclerView,
      @NonNull CustomSmartRefreshLayout homeRefresh, @NonNull ImageView homeSearch,
      @NonNull TextView homeTitleTv, @NonNull LiveFloatingLayout liveFloatingLayout,
      @NonNull RoundTextView rtvTest, @NonNull View statusBarView) {
    this.root = root;
    this.homeFailView = homeFailView;
    this.homeRecyclerView = homeRecyclerView;
    this.homeRefresh = homeRefresh;
    this.homeSearch = homeSearch;
    this.homeTitleTv = homeTitleTv;
    this.liveFloatingLayout = liveFloatingLayout;
    this.rtvTest = rtvTest;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.homeFailView;
      // findChildViewById is generic, so a child with this id but of another class fails with
      // ClassCastException at this assignment, not through the missing-view path.
      FailView homeFailView = ViewBindings.findChildViewById(rootView, id);
      if (homeFailView == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeRefresh;
      CustomSmartRefreshLayout homeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRefresh == null) {
        break missingId;
      }

      id = R.id.homeSearch;
      ImageView homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.homeTitleTv;
      TextView homeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleTv == null) {
        break missingId;
      }

      id = R.id.live_floating_layout;
      LiveFloatingLayout liveFloatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFloatingLayout == null) {
        break missingId;
      }

      id = R.id.rtv_test;
      RoundTextView rtvTest = ViewBindings.findChildViewById(rootView, id);
      if (rtvTest == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Since the expected type is View, this lookup can fail only when no child has the id, never
      // through a type mismatch.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, homeFailView, homeRecyclerView,
          homeRefresh, homeSearch, homeTitleTv, liveFloatingLayout, rtvTest, statusBarView);
    }
    // Example: if every view up to homeTitleTv exists but live_floating_layout does not, id is
    // R.id.live_floating_layout, and the message ends with its id/live_floating_layout resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
