/*
 * Resolves the fragment_contract layout into a holder with a LinearLayout root, a MagicLayout, a
 * RecyclerView and a CustomSmartRefreshLayout. Either inflate overload inflates the layout and
 * passes the root to bind; bind can also take a view inflated elsewhere. bind looks the three
 * children up in declaration order. If any is missing, it throws NullPointerException naming that
 * id instead of returning a partly filled holder.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;

public final class FragmentContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicLayout contractLayout;

  @NonNull
  public final RecyclerView contractRecyclerView;

  @NonNull
  public final CustomSmartRefreshLayout contractRefresh;

  private FragmentContractBinding(@NonNull LinearLayout rootView,
      @NonNull MagicLayout contractLayout, @NonNull RecyclerView contractRecyclerView,
      @NonNull CustomSmartRefreshLayout contractRefresh) {
    this.rootView = rootView;
    this.contractLayout = contractLayout;
    this.contractRecyclerView = contractRecyclerView;
    this.contractRefresh = contractRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step, depending on the
    // flag. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order contractLayout, contractRecyclerView, contractRefresh. If two are
      // missing, only the earlier one is reported, because the first break skips the rest.
      id = R.id.contractLayout;
      MagicLayout contractLayout = ViewBindings.findChildViewById(rootView, R.id.contractLayout);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.contractRecyclerView;
      RecyclerView contractRecyclerView = ViewBindings.findChildViewById(rootView, R.id.contractRecyclerView);
      if (contractRecyclerView == null) {
        break missingId;
      }

      id = R.id.contractRefresh;
      CustomSmartRefreshLayout contractRefresh = ViewBindings.findChildViewById(rootView, R.id.contractRefresh);
      if (contractRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentContractBinding((LinearLayout) rootView, contractLayout,
          contractRecyclerView, contractRefresh);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
