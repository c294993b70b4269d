/*
 * Binds the wait-to-sign contract list layout. bind looks up the custom refresh layout and the
 * RecyclerView under a ConstraintLayout root and passes them to the private constructor. The list
 * is exposed as waitSignList, though its layout id is waitSignRv. A missing child makes bind throw
 * with that child's id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class ActivityWaitSignContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView waitSignList;

  private ActivityWaitSignContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerView waitSignRv) {
    this.root = rootView;
    this.refreshLayout = refreshLayout;
    this.waitSignList = waitSignRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWaitSignContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitSignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ConstraintLayout itself rather than the parent; addView
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_wait_sign_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitSignContractBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The refresh layout is searched before the list, so a layout missing both reports
    // refreshLayout. findChildViewById searches every level below the root, not just direct
    // children, so either view may be nested.
    missingId: {
      id = R.id.refreshLayout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.waitSignRv;
      RecyclerView waitSignRv = ViewBindings.findChildViewById(rootView, id);
      if (waitSignRv == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new ActivityWaitSignContractBinding((ConstraintLayout) rootView, refreshLayout,
          waitSignRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
