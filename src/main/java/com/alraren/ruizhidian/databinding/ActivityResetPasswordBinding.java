/*
 * Wraps an inflated reset-password layout with a LinearLayout root, exposing seven of its
 * descendant views as final fields, one of them typed as a plain View. Either inflate overload
 * builds the tree from the layout resource and passes the root to bind. bind resolves each child
 * by ID in a fixed order and constructs the binding, or throws naming the first absent ID. getRoot
 * returns that root.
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
 * A view binding for layout: {@code R.layout.activity_reset_password}
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final EditText codeEditView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView remindErrorView;

  /**
   * Typed as a plain View, so any view class carrying ID view_line_verify satisfies bind.
   */
  @NonNull
  public final View viewLineVerify;

  /**
   * Each argument comes from bind's checked lookups; the constructor itself does no validation.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTextView, @NonNull EditText codeEditView, @NonNull TextView codeView,
      @NonNull ImageView ivClearCode, @NonNull TextView nextBtn,
      @NonNull TextView remindErrorView, @NonNull View viewLineVerify) {
    this.rootView = rootView;
    this.accountTextView = accountTextView;
    this.codeEditView = codeEditView;
    this.codeView = codeView;
    this.ivClearCode = ivClearCode;
    this.nextBtn = nextBtn;
    this.remindErrorView = remindErrorView;
    this.viewLineVerify = viewLineVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated against parent without attaching. Layout params come from parent,
    // but the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction, and id still holds the ID of the lookup that
    // failed, since each ID is assigned before its search. When every view is present, the return
    // inside the block is taken and the code after it never runs.
    missingId: {
      id = R.id.account_text_view;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.code_edit_view;
      EditText codeEditView = ViewBindings.findChildViewById(rootView, id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.remind_error_view;
      TextView remindErrorView = ViewBindings.findChildViewById(rootView, id);
      if (remindErrorView == null) {
        break missingId;
      }

      id = R.id.view_line_verify;
      View viewLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVerify == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout, even after all
      // seven lookups succeed.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, accountTextView,
          codeEditView, codeView, ivClearCode, nextBtn, remindErrorView, viewLineVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
