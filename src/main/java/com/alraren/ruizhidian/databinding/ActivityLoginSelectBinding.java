/*
 * Binds the login-selection screen layout: a ConstraintLayout root and eleven required children,
 * among them three LoginModeView entries kept under separate IDs. Callers either inflate, which
 * creates the tree and passes it to bind, or call bind on an existing view. bind checks the
 * children in a fixed order and returns a fully populated object, or throws naming the first
 * absent ID.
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
import com.alraren.ruizhidian.view.LoginModeView;

public final class ActivityLoginSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgreementRemindView agreementView;

  @NonNull
  public final FrameLayout btnOneTapLogin;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from the resource ID linearLayout, whose entry name keeps its mixed case, unlike the
   * underscored IDs around it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAgreementLayout;

  @NonNull
  public final LoginModeView lmvCodeLogin;

  @NonNull
  public final LoginModeView lmvPasswordLogin;

  @NonNull
  public final LoginModeView lmvWxLogin;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLineText;

  private ActivityLoginSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgreementRemindView agreementView, @NonNull FrameLayout btnOneTapLogin,
      @NonNull ImageView ivAppLogo, @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAgreementLayout, @NonNull LoginModeView lmvCodeLogin,
      @NonNull LoginModeView lmvPasswordLogin, @NonNull LoginModeView lmvWxLogin,
      @NonNull TextView tvLastTime, @NonNull TextView tvLineText) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.btnOneTapLogin = btnOneTapLogin;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.llAgreementLayout = llAgreementLayout;
    this.lmvCodeLogin = lmvCodeLogin;
    this.lmvPasswordLogin = lmvPasswordLogin;
    this.lmvWxLogin = lmvWxLogin;
    this.tvLastTime = tvLastTime;
    this.tvLineText = tvLineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root reference that bind received and stored.
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not turned into layout
    // params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; adding to parent is done after inflation,
    // and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSelectBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: each failed lookup breaks to the shared error path,
    // leaving id set to the view that was missing.
    missingId: {
      id = R.id.agreement_view;
      AgreementRemindView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.btn_one_tap_login;
      FrameLayout btnOneTapLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTapLogin == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_agreement_layout;
      LinearLayout llAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementLayout == null) {
        break missingId;
      }

      // The three LoginModeView lookups run in code, password, wx order; for example, if both
      // lmv_password_login and lmv_wx_login are absent, only lmv_password_login is reported,
      // because the first failed check breaks out.
      id = R.id.lmv_code_login;
      LoginModeView lmvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lmvCodeLogin == null) {
        break missingId;
      }

      id = R.id.lmv_password_login;
      LoginModeView lmvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (lmvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.lmv_wx_login;
      LoginModeView lmvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (lmvWxLogin == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups returned non-null views; the root cast throws
      // ClassCastException for a root of another type.
      return new ActivityLoginSelectBinding((ConstraintLayout) rootView, agreementView,
          btnOneTapLogin, ivAppLogo, ivClose, linearLayout, llAgreementLayout, lmvCodeLogin,
          lmvPasswordLogin, lmvWxLogin, tvLastTime, tvLineText);
    }
    // getResourceName itself throws Resources.NotFoundException if id does not name a resource in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
