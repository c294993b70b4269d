/*
 * Collects the root and eighteen child views of the login_edit layout, under a LinearLayout root,
 * into final typed fields. inflate builds the tree detached, optionally adds it to a parent, and
 * delegates to bind. bind performs eighteen child lookups in a fixed order, each of which must
 * succeed, and then casts the root. A caller holding a LoginEditBinding can therefore rely on
 * every field being non-null. Because bind aborts at the first absent view, only that one view is
 * named even if several are missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FittleAccountNumEditText;
import com.alraren.ruizhidian.view.FittleCodeNumEditText;

public final class LoginEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both account fields share the FittleAccountNumEditText type, so only their ids tell them
   * apart; swapping the two ids in bind would still compile.
   */
  @NonNull
  public final FittleAccountNumEditText accountEditCodeView;

  @NonNull
  public final FittleAccountNumEditText accountEditPassView;

  @NonNull
  public final LinearLayout codeContainer;

  /**
   * The code field is a FittleCodeNumEditText while passwordView is a plain EditText. Changing
   * either view's class in the layout needs the matching field type here, or the generic lookup
   * result fails its cast on assignment.
   */
  @NonNull
  public final FittleCodeNumEditText codeEditView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final ImageView ivClearPwCode;

  @NonNull
  public final ImageView ivClearPwNumber;

  @NonNull
  public final ImageView ivClearSmCode;

  @NonNull
  public final ImageView ivClearSmNumber;

  @NonNull
  public final ImageView ivSwitchView;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final TextView remindView;

  /**
   * The four line views are typed as plain View, so any view class in the layout satisfies their
   * lookups.
   */
  @NonNull
  public final View viewLinePwNumber;

  @NonNull
  public final View viewLinePwVerify;

  @NonNull
  public final View viewLineSmNumber;

  @NonNull
  public final View viewLineSmVerify;

  /**
   * Takes the root first and then the eighteen children in the same alphabetical-by-id order as
   * the fields and the lookups. Keeping these orders aligned matters because several adjacent
   * parameters share a type and a swap would not be caught at compile time.
   */
  private LoginEditBinding(@NonNull LinearLayout rootView,
      @NonNull FittleAccountNumEditText accountEditCodeView,
      @NonNull FittleAccountNumEditText accountEditPassView,
      @NonNull LinearLayout codeContainer, @NonNull FittleCodeNumEditText codeEditView,
      @NonNull TextView codeView, @NonNull ImageView ivClearPwCode,
      @NonNull ImageView ivClearPwNumber, @NonNull ImageView ivClearSmCode,
      @NonNull ImageView ivClearSmNumber, @NonNull ImageView ivSwitchView,
      @NonNull TextView loginBtn, @NonNull LinearLayout passwordContainer,
      @NonNull EditText passwordView, @NonNull TextView remindView,
      @NonNull View viewLinePwNumber, @NonNull View viewLinePwVerify,
      @NonNull View viewLineSmNumber, @NonNull View viewLineSmVerify) {
    this.rootView = rootView;
    this.accountEditCodeView = accountEditCodeView;
    this.accountEditPassView = accountEditPassView;
    this.codeContainer = codeContainer;
    this.codeEditView = codeEditView;
    this.codeView = codeView;
    this.ivClearPwCode = ivClearPwCode;
    this.ivClearPwNumber = ivClearPwNumber;
    this.ivClearSmCode = ivClearSmCode;
    this.ivClearSmNumber = ivClearSmNumber;
    this.ivSwitchView = ivSwitchView;
    this.loginBtn = loginBtn;
    this.passwordContainer = passwordContainer;
    this.passwordView = passwordView;
    this.remindView = remindView;
    this.viewLinePwNumber = viewLinePwNumber;
    this.viewLinePwVerify = viewLinePwVerify;
    this.viewLineSmNumber = viewLineSmNumber;
    this.viewLineSmVerify = viewLineSmVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree without attaching, so the returned root is the inflated LinearLayout. A
   * non-null parent still sets its layout params, and parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static LoginEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is overwritten before each lookup, so at the break it names the failing view. With
    // account_edit_code_view present and account_edit_pass_view absent, the thrown message carries
    // the latter's resource name and no later view is checked.
    missingId: {
      id = R.id.account_edit_code_view;
      FittleAccountNumEditText accountEditCodeView = ViewBindings.findChildViewById(rootView, id);
      if (accountEditCodeView == null) {
        break missingId;
      }

      id = R.id.account_edit_pass_view;
      FittleAccountNumEditText accountEditPassView = ViewBindings.findChildViewById(rootView, id);
      if (accountEditPassView == null) {
        break missingId;
      }

      id = R.id.code_container;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.code_edit_view;
      FittleCodeNumEditText codeEditView = ViewBindings.findChildViewById(rootView, id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.iv_clear_pw_code;
      ImageView ivClearPwCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_pw_number;
      ImageView ivClearPwNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwNumber == null) {
        break missingId;
      }

      id = R.id.iv_clear_sm_code;
      ImageView ivClearSmCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSmCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_sm_number;
      ImageView ivClearSmNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSmNumber == null) {
        break missingId;
      }

      id = R.id.iv_switch_view;
      ImageView ivSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchView == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // passwordContainer and codeContainer are found as separate lookups; bind does not check how
      // any views nest, only that each exists somewhere below the root.
      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.remind_view;
      TextView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.view_line_pw_number;
      View viewLinePwNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePwNumber == null) {
        break missingId;
      }

      id = R.id.view_line_pw_verify;
      View viewLinePwVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePwVerify == null) {
        break missingId;
      }

      id = R.id.view_line_sm_number;
      View viewLineSmNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSmNumber == null) {
        break missingId;
      }

      id = R.id.view_line_sm_verify;
      View viewLineSmVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSmVerify == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all eighteen lookups succeed, so a root of another
      // type passes every check and then throws ClassCastException here.
      return new LoginEditBinding((LinearLayout) rootView, accountEditCodeView,
          accountEditPassView, codeContainer, codeEditView, codeView, ivClearPwCode,
          ivClearPwNumber, ivClearSmCode, ivClearSmNumber, ivSwitchView, loginBtn,
          passwordContainer, passwordView, remindView, viewLinePwNumber, viewLinePwVerify,
          viewLineSmNumber, viewLineSmVerify);
    }
    // Reached only through a break from the block above; getResourceName turns the int id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
