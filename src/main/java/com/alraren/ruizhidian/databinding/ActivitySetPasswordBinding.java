/*
 * Wraps the views of the activity_set_password layout in one typed holder. inflate builds the
 * hierarchy and passes its root to bind, which looks up fourteen child views by id and hands them,
 * with the root, to the private constructor. bind can also be called on a root that was inflated
 * elsewhere. The first id that is not found ends the lookups and is reported by resource name in a
 * NullPointerException, so no instance ever holds a null view.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once from a lookup in bind that succeeded, so it
   * stays non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView descRemindFirstView;

  @NonNull
  public final TextView descRemindSecondView;

  @NonNull
  public final EditText firstPasswordView;

  @NonNull
  public final ImageView firstSwitchView;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearNumber;

  @NonNull
  public final TextView remindView;

  @NonNull
  public final EditText secondPasswordView;

  @NonNull
  public final ImageView secondSwitchView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView sureView;

  @NonNull
  public final View viewLineNumber;

  @NonNull
  public final View viewLineVerify;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   * Arguments are positional and several share a type, so swapping two TextView or EditText
   * parameters here or in the call in bind would still compile but wire the wrong views.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView descRemindFirstView,
      @NonNull TextView descRemindSecondView, @NonNull EditText firstPasswordView,
      @NonNull ImageView firstSwitchView, @NonNull ImageView ivClearCode,
      @NonNull ImageView ivClearNumber, @NonNull TextView remindView,
      @NonNull EditText secondPasswordView, @NonNull ImageView secondSwitchView,
      @NonNull TextView skipView, @NonNull TextView sureView, @NonNull View viewLineNumber,
      @NonNull View viewLineVerify) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.descRemindFirstView = descRemindFirstView;
    this.descRemindSecondView = descRemindSecondView;
    this.firstPasswordView = firstPasswordView;
    this.firstSwitchView = firstSwitchView;
    this.ivClearCode = ivClearCode;
    this.ivClearNumber = ivClearNumber;
    this.remindView = remindView;
    this.secondPasswordView = secondPasswordView;
    this.secondSwitchView = secondSwitchView;
    this.skipView = skipView;
    this.sureView = sureView;
    this.viewLineNumber = viewLineNumber;
    this.viewLineVerify = viewLineVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // makes inflate return the layout's own root rather than the parent. Attachment is then done
    // by hand with addView.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException,
    // so a parent is required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labeled block, skipping the constructor call and falling through to the
    // error path with id still naming the lookup that failed. Lookups run in a fixed order, so
    // only the first missing view is reported and later ones are never checked.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.desc_remind_first_view;
      TextView descRemindFirstView = ViewBindings.findChildViewById(rootView, id);
      if (descRemindFirstView == null) {
        break missingId;
      }

      id = R.id.desc_remind_second_view;
      TextView descRemindSecondView = ViewBindings.findChildViewById(rootView, id);
      if (descRemindSecondView == null) {
        break missingId;
      }

      id = R.id.first_password_view;
      EditText firstPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (firstPasswordView == null) {
        break missingId;
      }

      id = R.id.first_switch_view;
      ImageView firstSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitchView == null) {
        break missingId;
      }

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

      id = R.id.remind_view;
      TextView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.second_password_view;
      EditText secondPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (secondPasswordView == null) {
        break missingId;
      }

      id = R.id.second_switch_view;
      ImageView secondSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitchView == null) {
        break missingId;
      }

      id = R.id.skip_view;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.sure_view;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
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

      // Reached only when all fourteen lookups succeeded. A root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, contentContainer,
          descRemindFirstView, descRemindSecondView, firstPasswordView, firstSwitchView,
          ivClearCode, ivClearNumber, remindView, secondPasswordView, secondSwitchView, skipView,
          sureView, viewLineNumber, viewLineVerify);
    }
    // Example: if sure_view is absent, the break at that check leaves id equal to R.id.sure_view.
    // getResourceName then turns it into the full package:type/entry name that is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
