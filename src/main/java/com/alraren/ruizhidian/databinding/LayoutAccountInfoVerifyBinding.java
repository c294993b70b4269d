/*
 * Binds the layout_account_info_verify layout, whose root is an AccountInfoVerifyLayout holding
 * two included sub-layouts, a title TextView and a button TextView. For each sub-layout, bind
 * first finds the included view by id and then passes it to LayoutEditTextInputBinding.bind. The
 * two nested bindings are thus built inside this one and exposed as editTextOne and editTextTwo.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.AccountInfoVerifyLayout;

public final class LayoutAccountInfoVerifyBinding implements ViewBinding {
  @NonNull
  private final AccountInfoVerifyLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from the view with id edit_text_one.
   */
  @NonNull
  public final LayoutEditTextInputBinding editTextOne;

  @NonNull
  public final LayoutEditTextInputBinding editTextTwo;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTitle;

  private LayoutAccountInfoVerifyBinding(@NonNull AccountInfoVerifyLayout rootView,
      @NonNull LayoutEditTextInputBinding editTextOne,
      @NonNull LayoutEditTextInputBinding editTextTwo, @NonNull TextView tvButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AccountInfoVerifyLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountInfoVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountInfoVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind casts the root to AccountInfoVerifyLayout, so the layout's root must be that class.
    View root = inflater.inflate(R.layout.layout_account_info_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountInfoVerifyBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.edit_text_one;
      View editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }
      // The included view is bound right after it is found. Any exception the nested bind throws
      // propagates from here, before edit_text_two, tv_button or tv_title are checked.
      LayoutEditTextInputBinding binding_editTextOne = LayoutEditTextInputBinding.bind(editTextOne);

      id = R.id.edit_text_two;
      View editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }
      LayoutEditTextInputBinding binding_editTextTwo = LayoutEditTextInputBinding.bind(editTextTwo);

      // Checked only after both nested bindings succeed; a missing tv_button is reported as
      // tv_button.
      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAccountInfoVerifyBinding((AccountInfoVerifyLayout) rootView,
          binding_editTextOne, binding_editTextTwo, tvButton, tvTitle);
    }
    // id holds the last id looked up. A failure inside a nested bind throws directly and never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
