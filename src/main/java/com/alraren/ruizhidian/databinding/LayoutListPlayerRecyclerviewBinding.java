/*
 * Binds a layout of a SolveConflictSmartRefreshLayout, a RecyclerView and a NetErrorView that is
 * inflated directly into a caller's parent, which serves as the root. inflate adds the views to
 * the parent and binds against it. bind looks up the three views in a fixed order and throws on
 * the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.NetErrorView;
import com.alraren.ruizhidian.view.refresh.SolveConflictSmartRefreshLayout;

import java.util.Objects;

public final class LayoutListPlayerRecyclerviewBinding implements ViewBinding {
  /**
   * The parent from inflate or the view given to bind, kept as plain View with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SolveConflictSmartRefreshLayout csrLayout;

  @NonNull
  public final RecyclerView listPlayerRecyclerview;

  @NonNull
  public final NetErrorView rlEmptyView;

  private LayoutListPlayerRecyclerviewBinding(@NonNull View rootView,
      @NonNull SolveConflictSmartRefreshLayout csrLayout,
      @NonNull RecyclerView listPlayerRecyclerview, @NonNull NetErrorView rlEmptyView) {
    this.rootView = rootView;
    this.csrLayout = csrLayout;
    this.listPlayerRecyclerview = listPlayerRecyclerview;
    this.rlEmptyView = rlEmptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the two-argument inflate is used; requireNonNull above has
    // already rejected a null parent with the message "parent".
    inflater.inflate(R.layout.layout_list_player_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // If csr_layout is present but list_player_recyclerview is not, id holds the RecyclerView's ID
    // at the break, so that ID is the one named.
    missingId: {
      id = R.id.csr_layout;
      SolveConflictSmartRefreshLayout csrLayout = ViewBindings.findChildViewById(rootView, id);
      if (csrLayout == null) {
        break missingId;
      }

      id = R.id.list_player_recyclerview;
      RecyclerView listPlayerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerRecyclerview == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      NetErrorView rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      return new LayoutListPlayerRecyclerviewBinding(rootView, csrLayout, listPlayerRecyclerview,
          rlEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
