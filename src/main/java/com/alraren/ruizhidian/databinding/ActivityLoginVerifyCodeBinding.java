/*
 * Binds the verify-code login layout, a ConstraintLayout root whose children include an included
 * account-info section wrapped in its own LayoutAccountInfoVerifyBinding. bind looks up the views
 * that have a direct ID. For the include, it finds the included root view and binds it with that
 * class, so the nested binding is built while this one is still being checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AgreementRemindView;

public final class ActivityLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgreementRemindView agreementView;

  /**
   * Nested binding for the included layout, giving access to its children through its own fields.
   */
  @NonNull
  public final LayoutAccountInfoVerifyBinding includeLoginLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWxLoginLayout;

  @NonNull
  public final TextView tvRightText;

  private ActivityLoginVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementRemindView agreementView,
      @NonNull LayoutAccountInfoVerifyBinding includeLoginLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llWxLoginLayout, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.includeLoginLayout = includeLoginLayout;
    this.ivClose = ivClose;
    this.llWxLoginLayout = llWxLoginLayout;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_view;
      AgreementRemindView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.include_login_layout;
      // Found as a plain View because only its ID is known here; its typed wrapper comes from the
      // next line.
      View includeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginLayout == null) {
        break missingId;
      }
      // Runs before iv_close and the later views are checked, so a failure inside the nested bind
      // propagates unchanged, outside this method's missingId handling, even if views below are
      // also missing.
      LayoutAccountInfoVerifyBinding binding_includeLoginLayout = LayoutAccountInfoVerifyBinding.bind(includeLoginLayout);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_wx_login_layout;
      LinearLayout llWxLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWxLoginLayout == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The constructor stores the nested binding, not the included View.
      return new ActivityLoginVerifyCodeBinding((ConstraintLayout) rootView, agreementView,
          binding_includeLoginLayout, ivClose, llWxLoginLayout, tvRightText);
    }
    // Reached only through a break, so id names the absent view, for example R.id.tv_right_text
    // when only that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
