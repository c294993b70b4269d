/*
 * Wraps the pop_study_center_search_record layout, whose root is a CardView, exposing a
 * FrameLayout, a RecyclerView and the root card under a second name. bind looks up the two
 * children, reuses the root for searchRecordParentRl, and throws naming the missing id if either
 * child is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PopStudyCenterSearchRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout clearSearchRecordFl;

  @NonNull
  public final CardView searchRecordParentRl;

  @NonNull
  public final RecyclerView searchRecordRv;

  /**
   * bind passes the same CardView as both rootView and searchRecordParentRl, so getRoot() and
   * searchRecordParentRl are one object.
   */
  private PopStudyCenterSearchRecordBinding(@NonNull CardView rootView,
      @NonNull FrameLayout clearSearchRecordFl, @NonNull CardView searchRecordParentRl,
      @NonNull RecyclerView searchRecordRv) {
    this.rootView = rootView;
    this.clearSearchRecordFl = clearSearchRecordFl;
    this.searchRecordParentRl = searchRecordParentRl;
    this.searchRecordRv = searchRecordRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStudyCenterSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout root because attach is false; addView then attaches it only on
   * request, which needs a non-null parent.
   */
  @NonNull
  public static PopStudyCenterSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_study_center_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStudyCenterSearchRecordBinding bind(@NonNull View rootView) {
    // A missing child leaves id set to its resource and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.clearSearchRecordFl;
      FrameLayout clearSearchRecordFl = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchRecordFl == null) {
        break missingId;
      }

      // This field is the root itself, taken by a cast rather than a lookup, so it has no
      // missing-id path. A root that is not a CardView throws ClassCastException here, after
      // clearSearchRecordFl was already found. id still holds clearSearchRecordFl's value, but the
      // next step overwrites it before any break can use it.
      CardView searchRecordParentRl = (CardView) rootView;

      id = R.id.searchRecordRv;
      RecyclerView searchRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordRv == null) {
        break missingId;
      }

      return new PopStudyCenterSearchRecordBinding((CardView) rootView, clearSearchRecordFl,
          searchRecordParentRl, searchRecordRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
