/*
 * Binds the method selection dialog layout, rooted at a ConstraintLayout, to four TextView fields.
 * Both inflate overloads create the view tree and pass it to bind. bind checks the children one at
 * a time and builds the binding only after all four are found. The first absent child ends the
 * call with a NullPointerException that carries its resource name.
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

public final class DialogPkMethodSelectBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and hands over views it has already checked for null.
   */
  private DialogPkMethodSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same result as letting
    // the inflater attach it. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_pk_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkMethodSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each break leaves id at the lookup that failed and jumps past the return to the throw.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogPkMethodSelectBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvTip, tvTitle);
    }
    // For example, if tv_tip is absent but tv_cancel and tv_confirm exist, the message names
    // tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
