/*
 * Gives typed access to the two required children of dialog_group_buy, a RecyclerView and a
 * TextView, under a FrameLayout root. inflate builds the tree and hands it to bind, which looks
 * each child up by id and stops at the first one that is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * This is the viewBinding class for the layout <code>layout/dialog_group_buy.xml</code>.
 * <p>No root node with an ID. We will just return the root node.
 */
public final class DialogGroupBuyBinding implements ViewBinding {
  ///@private
  @NonNull private final FrameLayout rootLayout;

  @NonNull public final RecyclerView groupBuyList;

  @NonNull public final TextView backText;

  private DialogGroupBuyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGroupBuy,
                                @NonNull TextView tvBack) {
    this.rootLayout = rootView;
    this.groupBuyList = rvGroupBuy;
    this.backText = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added here,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupBuyBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The lookups run in this order, which decides which id the error names when both views are
      // missing.
      id = R.id.rv_group_buy;
      RecyclerView rvGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupBuy == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new DialogGroupBuyBinding((FrameLayout) rootView, rvGroupBuy, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
