/*
 * Binds the layout_edit_text_input layout, whose root is the app's EditTextInputLayout. It exposes
 * a CustomEditText, a clear ImageView, a right-hand LinearLayout with a ToggleButton, a
 * verify-code TextView and a plain line View. The inflate overloads create the tree and pass its
 * root to bind. bind checks six child ids in order and builds the instance only once all of them
 * are found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CustomEditText;
import com.alraren.ruizhidian.view.EditTextInputLayout;

public final class LayoutEditTextInputBinding implements ViewBinding {
  /**
   * Typed as EditTextInputLayout, so getRoot returns the custom root without a cast at the call
   * site.
   */
  @NonNull
  private final EditTextInputLayout rootView;

  @NonNull
  public final CustomEditText inputText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ToggleButton rightToggle;

  @NonNull
  public final TextView verifyCodeText;

  /**
   * Typed as a plain View, so any kind of view carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  private LayoutEditTextInputBinding(@NonNull EditTextInputLayout rootView,
      @NonNull CustomEditText cetInputText, @NonNull ImageView ivClearText,
      @NonNull LinearLayout llRightLayout, @NonNull ToggleButton tbRightIcon,
      @NonNull TextView tvVerifyCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.inputText = cetInputText;
    this.clearIcon = ivClearText;
    this.rightLayout = llRightLayout;
    this.rightToggle = tbRightIcon;
    this.verifyCodeText = tvVerifyCode;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public EditTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the new root. The parent only lends layout
    // params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_edit_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // Checks run in the order cet_input_text, iv_clear_text, ll_right_layout, tb_right_icon,
    // tv_verify_code, view_line. The first null breaks out with id naming that view.
    missingId: {
      id = R.id.cet_input_text;
      CustomEditText cetInputText = ViewBindings.findChildViewById(rootView, id);
      if (cetInputText == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.tb_right_icon;
      ToggleButton tbRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tbRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to EditTextInputLayout, throwing ClassCastException if bind was given a
      // root of another type.
      return new LayoutEditTextInputBinding((EditTextInputLayout) rootView, cetInputText,
          ivClearText, llRightLayout, tbRightIcon, tvVerifyCode, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
