/*
 * Binds a statement-confirmation dialog layout, rooted at a LinearLayout, to a close icon, an
 * EditText for input, a confirm text view and four other text views. The inflate overloads load
 * the layout and pass the root to bind. bind resolves the seven children in a fixed order, throws
 * on the first missing one, and casts the root only when it builds the binding. Unlike the
 * MagicLayout bindings, no field refers to the root itself.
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

public final class DialogConfirmstatementSigncontractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView oneKeyInput;

  @NonNull
  public final TextView statementContent;

  @NonNull
  public final TextView statementDesc;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText statementInput;

  @NonNull
  public final TextView statementTip;

  @NonNull
  public final TextView tvConfirm;

  private DialogConfirmstatementSigncontractBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView oneKeyInput,
      @NonNull TextView statementContent, @NonNull TextView statementDesc,
      @NonNull EditText statementInput, @NonNull TextView statementTip,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.oneKeyInput = oneKeyInput;
    this.statementContent = statementContent;
    this.statementDesc = statementDesc;
    this.statementInput = statementInput;
    this.statementTip = statementTip;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmstatementSigncontractBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmstatementSigncontractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params to the root here; attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_confirmstatement_signcontract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmstatementSigncontractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIv;
      // findChildViewById returns null when nothing below the root has this id, and that sends
      // control to the error path.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.oneKeyInput;
      TextView oneKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (oneKeyInput == null) {
        break missingId;
      }

      id = R.id.statementContent;
      TextView statementContent = ViewBindings.findChildViewById(rootView, id);
      if (statementContent == null) {
        break missingId;
      }

      id = R.id.statementDesc;
      TextView statementDesc = ViewBindings.findChildViewById(rootView, id);
      if (statementDesc == null) {
        break missingId;
      }

      id = R.id.statementInput;
      // The lookup result is assigned to an EditText, so a view with this id but another type
      // fails here with ClassCastException rather than being reported as missing.
      EditText statementInput = ViewBindings.findChildViewById(rootView, id);
      if (statementInput == null) {
        break missingId;
      }

      id = R.id.statementTip;
      TextView statementTip = ViewBindings.findChildViewById(rootView, id);
      if (statementTip == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only at this point, after all seven lookups succeed, so a root that is
      // not a LinearLayout throws ClassCastException here and not earlier.
      return new DialogConfirmstatementSigncontractBinding((LinearLayout) rootView, closeIv,
          oneKeyInput, statementContent, statementDesc, statementInput, statementTip, tvConfirm);
    }
    // id is left at the lookup that failed. For example, if closeIv through statementInput are
    // found but statementTip is not, the message names statementTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
