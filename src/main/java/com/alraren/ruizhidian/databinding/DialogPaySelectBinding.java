/*
 * Binds the pay selection dialog layout, rooted at a LinearLayout, to a close icon, a list, a
 * button text and a total amount text. inflate builds the view and hands it to bind, which finds
 * each child in a fixed order and throws on the first one that is absent. container is not looked
 * up as a child: bind takes it from the root itself, so container and getRoot() are the same
 * LinearLayout.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogPaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final TextView tvPayButton;

  @NonNull
  public final TextView tvTotalAmount;

  private DialogPaySelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPayList, @NonNull TextView tvPayButton,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    // Holds the same view as rootView, because bind passes the root for both.
    this.container = container;
    this.ivClose = ivClose;
    this.rvPayList = rvPayList;
    this.tvPayButton = tvPayButton;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. When attachToParent is true, the root is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root itself becomes container, so this step has no null check. A root that is not a
      // LinearLayout makes bind end with ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.tv_pay_button;
      TextView tvPayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPayButton == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // This is the only success path, reached after all four lookups returned non-null.
      return new DialogPaySelectBinding((LinearLayout) rootView, container, ivClose, rvPayList,
          tvPayButton, tvTotalAmount);
    }
    // Builds the message from the id held when the block was left, so it names the first absent
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
