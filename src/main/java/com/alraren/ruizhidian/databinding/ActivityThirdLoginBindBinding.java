/*
 * Binds the activity_third_login_bind layout, a LinearLayout form with an account-number field, a
 * code input, a code text view, two clear icons, a next button, an error text and two plain View
 * lines. Both inflate overloads go through bind, which checks nine ids in a fixed order and throws
 * on the first one missing. A returned binding therefore has every field non-null and drawn from
 * the same tree that getRoot returns.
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

public final class ActivityThirdLoginBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from account_edit_view; the element in the layout must be this class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FittleAccountNumEditText accountEditView;

  @NonNull
  public final EditText codeEditView;

  @NonNull
  public final TextView codeView;

  /**
   * Resolved from iv_clear_code; clearNumberView comes the same way from iv_clear_number.
   */
  @NonNull
  public final ImageView clearCodeView;

  @NonNull
  public final ImageView clearNumberView;

  /**
   * Typed as TextView and resolved from next_btn. Any TextView subclass in the layout satisfies
   * it; another type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView remindErrorView;

  /**
   * Plain View fields resolved from view_line_number and view_line_verify, so any element type in
   * the layout satisfies these lookups.
   */
  @NonNull
  public final View numberLineView;

  @NonNull
  public final View verifyLineView;

  private ActivityThirdLoginBindBinding(@NonNull LinearLayout rootView,
      @NonNull FittleAccountNumEditText accountEditView, @NonNull EditText codeEditView,
      @NonNull TextView codeView, @NonNull ImageView clearCodeView,
      @NonNull ImageView clearNumberView, @NonNull TextView nextButton,
      @NonNull TextView remindErrorView, @NonNull View numberLineView,
      @NonNull View verifyLineView) {
    this.rootView = rootView;
    this.accountEditView = accountEditView;
    this.codeEditView = codeEditView;
    this.codeView = codeView;
    this.clearCodeView = clearCodeView;
    this.clearNumberView = clearNumberView;
    this.nextButton = nextButton;
    this.remindErrorView = remindErrorView;
    this.numberLineView = numberLineView;
    this.verifyLineView = verifyLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The view is attached by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_third_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdLoginBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is account_edit_view, code_edit_view, code_view, iv_clear_code, iv_clear_number,
    // next_btn, remind_error_view, view_line_number, view_line_verify. If both clear icons are
    // missing, only iv_clear_code is reported, because the break happens at the fourth lookup.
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

      id = R.id.iv_clear_code;
      ImageView clearCodeView = ViewBindings.findChildViewById(rootView, id);
      if (clearCodeView == null) {
        break missingId;
      }

      id = R.id.iv_clear_number;
      ImageView clearNumberView = ViewBindings.findChildViewById(rootView, id);
      if (clearNumberView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.remind_error_view;
      TextView remindErrorView = ViewBindings.findChildViewById(rootView, id);
      if (remindErrorView == null) {
        break missingId;
      }

      id = R.id.view_line_number;
      View numberLineView = ViewBindings.findChildViewById(rootView, id);
      if (numberLineView == null) {
        break missingId;
      }

      id = R.id.view_line_verify;
      View verifyLineView = ViewBindings.findChildViewById(rootView, id);
      if (verifyLineView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, such as
      // codeView, nextButton and remindErrorView, so swapping two would still compile but store
      // the wrong views.
      return new ActivityThirdLoginBindBinding((LinearLayout) rootView, accountEditView,
          codeEditView, codeView, clearCodeView, clearNumberView, nextButton, remindErrorView,
          numberLineView, verifyLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
