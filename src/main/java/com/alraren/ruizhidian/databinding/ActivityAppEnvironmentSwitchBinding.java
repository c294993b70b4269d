/*
 * Binds the activity_app_environment_switch layout: a Button, a RadioGroup and six RadioButtons
 * under a LinearLayout root. Either inflate overload creates the view tree and passes it to bind.
 * bind resolves all eight ids in declaration order and returns a binding only when every view is
 * found. If any id is absent, it throws a NullPointerException naming that resource, so each
 * public field of a returned binding is non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityAppEnvironmentSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbFormal;

  @NonNull
  public final RadioButton rbMarketDev;

  @NonNull
  public final RadioButton rbMarketingTest;

  @NonNull
  public final RadioButton rbPre;

  @NonNull
  public final RadioButton rbTest;

  private ActivityAppEnvironmentSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSwitch, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbDev,
      @NonNull RadioButton rbFormal, @NonNull RadioButton rbMarketDev,
      @NonNull RadioButton rbMarketingTest, @NonNull RadioButton rbPre,
      @NonNull RadioButton rbTest) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.radioGroup = radioGroup;
    this.rbDev = rbDev;
    this.rbFormal = rbFormal;
    this.rbMarketDev = rbMarketDev;
    this.rbMarketingTest = rbMarketingTest;
    this.rbPre = rbPre;
    this.rbTest = rbTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here only sets the root's layout params. The addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_environment_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppEnvironmentSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first failure, so with both rb_pre and rb_test absent the message names
    // rb_pre, since it is looked up first.
    missingId: {
      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_dev;
      // Each RadioButton is looked up by its own id through the whole subtree, so the buttons are
      // found whether or not they sit inside radioGroup.
      RadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rb_formal;
      RadioButton rbFormal = ViewBindings.findChildViewById(rootView, id);
      if (rbFormal == null) {
        break missingId;
      }

      id = R.id.rb_market_dev;
      RadioButton rbMarketDev = ViewBindings.findChildViewById(rootView, id);
      if (rbMarketDev == null) {
        break missingId;
      }

      id = R.id.rb_marketing_test;
      RadioButton rbMarketingTest = ViewBindings.findChildViewById(rootView, id);
      if (rbMarketingTest == null) {
        break missingId;
      }

      id = R.id.rb_pre;
      RadioButton rbPre = ViewBindings.findChildViewById(rootView, id);
      if (rbPre == null) {
        break missingId;
      }

      id = R.id.rb_test;
      RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
      if (rbTest == null) {
        break missingId;
      }

      // The six RadioButton arguments share one type, so their order must match the constructor's
      // parameters. A swap would compile but would assign buttons to the wrong fields.
      return new ActivityAppEnvironmentSwitchBinding((LinearLayout) rootView, btnSwitch, radioGroup,
          rbDev, rbFormal, rbMarketDev, rbMarketingTest, rbPre, rbTest);
    }
    // id holds the id whose lookup failed last. getResourceName expands it to the
    // package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
