/*
 * Wraps an inflated registration layout with a LinearLayout root and exposes seven of its
 * descendant views as final fields: three EditTexts, three ImageViews and a TextView. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind resolves
 * every child by ID and builds the binding, or throws if one is absent. getRoot returns the root
 * supplied to bind.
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

/**
 * A view binding for layout: {@code R.layout.activity_register}
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountView;

  /**
   * Filled from ID password_comfirm_switch_view, so the field name and the ID are spelled
   * differently. The same holds for passwordConfirmView and password_comfirm_view.
   */
  @NonNull
  public final ImageView passwordConfirmSwitchView;

  @NonNull
  public final EditText passwordConfirmView;

  @NonNull
  public final ImageView passwordSwitchView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final ImageView phoneClearView;

  @NonNull
  public final TextView registerBtn;

  /**
   * Called only by bind once every lookup has succeeded, so each public field is non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText accountView,
      @NonNull ImageView passwordComfirmSwitchView, @NonNull EditText passwordComfirmView,
      @NonNull ImageView passwordSwitchView, @NonNull EditText passwordView,
      @NonNull ImageView phoneClearView, @NonNull TextView registerBtn) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.passwordConfirmSwitchView = passwordComfirmSwitchView;
    this.passwordConfirmView = passwordComfirmView;
    this.passwordSwitchView = passwordSwitchView;
    this.passwordView = passwordView;
    this.phoneClearView = phoneClearView;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself. Attaching,
    // when asked for, is done separately with addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction. Because id is assigned before
    // each search, after a break it holds the ID of the first missing view, checked in order from
    // account_view through register_btn; later IDs are not searched.
    missingId: {
      id = R.id.account_view;
      EditText accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.password_comfirm_switch_view;
      ImageView passwordComfirmSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (passwordComfirmSwitchView == null) {
        break missingId;
      }

      id = R.id.password_comfirm_view;
      EditText passwordComfirmView = ViewBindings.findChildViewById(rootView, id);
      if (passwordComfirmView == null) {
        break missingId;
      }

      id = R.id.password_switch_view;
      ImageView passwordSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (passwordSwitchView == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.phone_clear_view;
      ImageView phoneClearView = ViewBindings.findChildViewById(rootView, id);
      if (phoneClearView == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, accountView,
          passwordComfirmSwitchView, passwordComfirmView, passwordSwitchView, passwordView,
          phoneClearView, registerBtn);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
