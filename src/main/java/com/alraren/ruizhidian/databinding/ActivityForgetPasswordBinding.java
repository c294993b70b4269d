/*
 * Collects the views of the activity_forget_password layout, whose root is a LinearLayout, into
 * one object. The inflate overloads inflate the layout and delegate to bind. bind resolves ten
 * children by id in a fixed order and takes the root itself as contentContainer. It then either
 * builds an instance or throws a NullPointerException naming the first id not found. Every field
 * is final and set once by the private constructor, so the references stay fixed for the binding's
 * lifetime.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with its declared subclass type, so a view of another class under this id makes the
   * assignment in bind throw ClassCastException rather than yield null.
   */
  @NonNull
  public final FittleAccountNumEditText accountEditView;

  @NonNull
  public final EditText codeEditView;

  @NonNull
  public final TextView codeView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearNumber;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView remindErrorView;

  @NonNull
  public final TextView remindView;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLineNumber;

  @NonNull
  public final View viewLineVerify;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FittleAccountNumEditText accountEditView, @NonNull EditText codeEditView,
      @NonNull TextView codeView, @NonNull LinearLayout contentContainer,
      @NonNull ImageView ivClearCode, @NonNull ImageView ivClearNumber, @NonNull TextView nextBtn,
      @NonNull TextView remindErrorView, @NonNull TextView remindView,
      @NonNull View viewLineNumber, @NonNull View viewLineVerify) {
    this.rootView = rootView;
    this.accountEditView = accountEditView;
    this.codeEditView = codeEditView;
    this.codeView = codeView;
    this.contentContainer = contentContainer;
    this.ivClearCode = ivClearCode;
    this.ivClearNumber = ivClearNumber;
    this.nextBtn = nextBtn;
    this.remindErrorView = remindErrorView;
    this.remindView = remindView;
    this.viewLineNumber = viewLineNumber;
    this.viewLineVerify = viewLineVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; passing parent still
    // gives that root layout params from it.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // A true attachToParent needs a non-null parent, and the view is added before bind, so it
    // remains attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups below decides which id is reported when several views are missing.
    missingId: {
      id = R.id.account_edit_view;
      FittleAccountNumEditText accountEditView = ViewBindings.findChildViewById(rootView, id);
      if (accountEditView == null) {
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

      // No lookup here: the root itself serves as the content container, so this step has no null
      // check and cannot trigger the break. It throws ClassCastException at once, before the
      // remaining lookups, if the root is not a LinearLayout.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_number;
      ImageView ivClearNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNumber == null) {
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

      id = R.id.remind_view;
      TextView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.view_line_number;
      View viewLineNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewLineNumber == null) {
        break missingId;
      }

      id = R.id.view_line_verify;
      View viewLineVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewLineVerify == null) {
        break missingId;
      }

      // The root is cast a second time; both casts give the same object, so contentContainer and
      // getRoot return the same LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, accountEditView,
          codeEditView, codeView, contentContainer, ivClearCode, ivClearNumber, nextBtn,
          remindErrorView, remindView, viewLineNumber, viewLineVerify);
    }
    // Example: if only remind_view is missing, the lookups up to remind_error_view succeed and id
    // holds R.id.remind_view at the break. The message names remind_view, and view_line_number and
    // view_line_verify are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
