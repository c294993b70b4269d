/*
 * Binds the layout_edit_text_number layout, exposing an EditText and a TextView. inflate attaches
 * the layout to a required parent and binds the parent, so the parent becomes the root that
 * getRoot returns.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutEditTextNumberBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView numberText;

  private LayoutEditTextNumberBinding(@NonNull View rootView, @NonNull EditText etInputText,
      @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.inputText = etInputText;
    this.numberText = tvTextNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextNumberBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with NullPointerException("parent") before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_edit_text_number, parent);
    // bind searches from parent, since that is where the two-argument inflate placed the views.
    return bind(parent);
  }

  @NonNull
  public static LayoutEditTextNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // et_input_text is checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.et_input_text;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      // No cast is made, so the root is accepted as any View.
      return new LayoutEditTextNumberBinding(rootView, etInputText, tvTextNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
