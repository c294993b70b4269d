/*
 * Binds the code-login screen layout, a ConstraintLayout root with eleven required children held
 * in public final fields. inflate creates the tree and delegates to bind, which finds each child
 * by ID in declaration order. The object is constructed only once all eleven lookups succeed, so
 * callers never see a partly filled binding. A missing child ends in a NullPointerException naming
 * its resource ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.alraren.ruizhidian.view.LoginEditView;
import com.alraren.ruizhidian.view.LoginModeView;

public final class ActivityLoginCodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgreementRemindView agreementView;

  @NonNull
  public final FrameLayout btnOneTapLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreementLayout;

  @NonNull
  public final LoginModeView lmvWxLogin;

  @NonNull
  public final LoginEditView loginEditView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLineText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * All arguments are stored as given; the caller, bind, has already checked each one for null.
   */
  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementRemindView agreementView, @NonNull FrameLayout btnOneTapLogin,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAgreementLayout,
      @NonNull LoginModeView lmvWxLogin, @NonNull LoginEditView loginEditView,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLastTime,
      @NonNull TextView tvLineText, @NonNull TextView tvRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.btnOneTapLogin = btnOneTapLogin;
    this.ivClose = ivClose;
    this.llAgreementLayout = llAgreementLayout;
    this.lmvWxLogin = lmvWxLogin;
    this.loginEditView = loginEditView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLastTime = tvLastTime;
    this.tvLineText = tvLineText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it even though attachment is
    // deferred; with attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress; breaking out of this block skips the constructor
    // and reaches the error path with that ID still set.
    missingId: {
      id = R.id.agreement_view;
      // The lookup's return type follows the variable it is assigned to, so a view with this ID
      // but of another class fails here with ClassCastException rather than returning null.
      AgreementRemindView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_login;
      FrameLayout btnOneTapLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_agreement_layout;
      LinearLayout llAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementLayout == null) {
        break missingId;
      }

      id = R.id.lmv_wx_login;
      LoginModeView lmvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (lmvWxLogin == null) {
        break missingId;
      }

      id = R.id.login_edit_view;
      LoginEditView loginEditView = ViewBindings.findChildViewById(rootView, id);
      if (loginEditView == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // Example: if tv_last_time is absent, the seven earlier lookups succeed, id is set here, the
      // check breaks out, and the message ends with the resource name for tv_last_time; the three
      // later views are never looked up.
      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_line_text;
      TextView tvLineText = ViewBindings.findChildViewById(rootView, id);
      if (tvLineText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the supplied root is not a ConstraintLayout, which can
      // happen when bind is called directly on another view.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, agreementView,
          btnOneTapLogin, ivClose, llAgreementLayout, lmvWxLogin, loginEditView, tvForgetPassword,
          tvLastTime, tvLineText, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
