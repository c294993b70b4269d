/*
 * Binds the dialog_pk_buy_type_select layout, whose root is a MagicLayout, to four TextView
 * fields. Either inflate overload creates the view tree and passes it to bind. bind looks up each
 * text view under the root in the order written and builds the binding only when all four are
 * found. The first absent one ends the call with a NullPointerException that names its resource.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogPkBuyTypeSelectBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final TextView tvAiPk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRealPk;

  private DialogPkBuyTypeSelectBinding(@NonNull MagicLayout rootView, @NonNull TextView tvAiPk,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvRealPk) {
    // The root is stored apart from the public fields and reached only through getRoot, typed as
    // MagicLayout.
    this.rootView = rootView;
    this.tvAiPk = tvAiPk;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvRealPk = tvRealPk;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkBuyTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkBuyTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only shapes layout
    // params. addView below attaches the root when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pk_buy_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkBuyTypeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves id at the failed lookup and skips the return, landing on the throw below.
    missingId: {
      id = R.id.tv_ai_pk;
      TextView tvAiPk = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPk == null) {
        break missingId;
      }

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

      id = R.id.tv_real_pk;
      TextView tvRealPk = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPk == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found. A root that is not a
      // MagicLayout therefore fails with ClassCastException only after the children are known to
      // be present.
      return new DialogPkBuyTypeSelectBinding((MagicLayout) rootView, tvAiPk, tvCancel, tvConfirm,
          tvRealPk);
    }
    // For example, if tv_confirm is the first lookup to fail, its full resource name ending in
    // id/tv_confirm goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
