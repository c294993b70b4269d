/*
 * Binds the pay_success_together_dialog_item layout: a ConstraintLayout root holding two
 * TextViews, activeName and goDetail. bind finds both by ID, activeName first, and returns a
 * binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing ID. The three-argument inflate can take a parent for layout params while leaving root
 * unattached.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class PaySuccessTogetherDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final TextView goDetail;

  private PaySuccessTogetherDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeName, @NonNull TextView goDetail) {
    this.rootView = rootView;
    this.activeName = activeName;
    this.goDetail = goDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessTogetherDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySuccessTogetherDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from adding root to parent and makes it return root itself;
    // parent still supplies the layout params. Adding happens below only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_success_together_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySuccessTogetherDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both TextViews are missing, only activeName is reported, because its lookup runs first
      // and breaks out of the block.
      id = R.id.activeName;
      TextView activeName = ViewBindings.findChildViewById(rootView, id);
      if (activeName == null) {
        break missingId;
      }

      id = R.id.goDetail;
      TextView goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new PaySuccessTogetherDialogItemBinding((ConstraintLayout) rootView, activeName,
          goDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
