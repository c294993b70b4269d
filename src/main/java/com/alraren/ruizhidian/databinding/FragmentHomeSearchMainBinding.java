/*
 * Binds the home search main layout, a ScrollView root, to typed references for its search-record
 * and hot-search views, among them a FlowTvLayout and a RecyclerView. inflate inflates the layout
 * without letting the inflater attach it, adds it to the parent only on request, and then calls
 * bind. bind checks all five children before it calls the private constructor, so a returned
 * binding has every field set. If a child is missing, a NullPointerException names the first one
 * missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FlowTvLayout;

public final class FragmentHomeSearchMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView rather than a generic View.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final FrameLayout clearSearchRecordFl;

  @NonNull
  public final FlowTvLayout flowLayout;

  @NonNull
  public final LinearLayout hotSearchLl;

  @NonNull
  public final RecyclerView hotSearchRv;

  @NonNull
  public final TextView noSearchRecordTv;

  /**
   * Called only by bind, with all five views already found.
   */
  private FragmentHomeSearchMainBinding(@NonNull ScrollView root,
      @NonNull FrameLayout clearSearchRecordFl, @NonNull FlowTvLayout flowLayout,
      @NonNull LinearLayout hotSearchLl, @NonNull RecyclerView hotSearchRv,
      @NonNull TextView noSearchRecordTv) {
    this.root = root;
    this.clearSearchRecordFl = clearSearchRecordFl;
    this.flowLayout = flowLayout;
    this.hotSearchLl = hotSearchLl;
    this.hotSearchRv = hotSearchRv;
    this.noSearchRecordTv = noSearchRecordTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_home_search_main, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order with clearSearchRecordFl first, so when several children are
    // absent the exception names the earliest of them.
    missingId: {
      id = R.id.clearSearchRecordFl;
      FrameLayout clearSearchRecordFl = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchRecordFl == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowTvLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hotSearchLl;
      LinearLayout hotSearchLl = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLl == null) {
        break missingId;
      }

      id = R.id.hotSearchRv;
      RecyclerView hotSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRv == null) {
        break missingId;
      }

      id = R.id.noSearchRecordTv;
      TextView noSearchRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchRecordTv == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentHomeSearchMainBinding((ScrollView) rootView, clearSearchRecordFl,
          flowLayout, hotSearchLl, hotSearchRv, noSearchRecordTv);
    }
    // Example: if only noSearchRecordTv is absent, the first four lookups pass, id ends as
    // R.id.noSearchRecordTv, and that id's resource name is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
