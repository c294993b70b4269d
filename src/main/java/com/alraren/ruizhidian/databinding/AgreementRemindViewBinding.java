/*
 * Binds the agreement_remind_view layout, a LinearLayout root with a description TextView and a
 * selection ImageView. inflate builds the tree and calls bind, which finds both children by ID and
 * keeps them with the root in final fields. If either child is absent, bind throws a
 * NullPointerException naming it instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AgreementRemindViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementDescView;

  @NonNull
  public final ImageView agreementSelectView;

  private AgreementRemindViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreementDescView, @NonNull ImageView agreementSelectView) {
    this.rootView = rootView;
    this.agreementDescView = agreementDescView;
    this.agreementSelectView = agreementSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementRemindViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementRemindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreement_remind_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementRemindViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_desc_view;
      TextView agreementDescView = ViewBindings.findChildViewById(rootView, id);
      if (agreementDescView == null) {
        break missingId;
      }

      // Reached only when agreement_desc_view exists; otherwise id still names agreement_desc_view
      // at the throw below.
      id = R.id.agreement_select_view;
      ImageView agreementSelectView = ViewBindings.findChildViewById(rootView, id);
      if (agreementSelectView == null) {
        break missingId;
      }

      return new AgreementRemindViewBinding((LinearLayout) rootView, agreementDescView,
          agreementSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
