/*
 * Wraps the activity_parent_model_verify layout: bind finds seven children by ID under a
 * LinearLayout root, among them an EditText, an ImageView and a plain View, and stores them in
 * final fields. inflate builds the tree and then delegates to bind, so both entry points run the
 * same checks. Any missing ID makes bind throw with that ID's resource name.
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

public final class ActivityParentModelVerifyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the type bind casts rootView to.
   */
  @NonNull
  private final LinearLayout root;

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
   * Typed as plain View, so the lookup accepts a view of any class carrying this ID.
   */
  @NonNull
  public final View viewLineVerify;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private ActivityParentModelVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTextView, @NonNull EditText codeEditView,
      @NonNull TextView codeView, @NonNull ImageView ivClearCode, @NonNull TextView nextBtn,
      @NonNull TextView remindErrorView, @NonNull View viewLineVerify) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static ActivityParentModelVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentModelVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attachToRoot false, so it returns the layout
    // root; addView attaches it only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_parent_model_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentModelVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each of the seven lookups, so on a null result the break leaves it
    // naming that view, and the remaining views are not looked up.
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

      // All seven children were found; the cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new ActivityParentModelVerifyBinding((LinearLayout) rootView, accountTextView,
          codeEditView, codeView, ivClearCode, nextBtn, remindErrorView, viewLineVerify);
    }
    // Only the first missing view is named, in package:id/entry form, e.g. ...:id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
