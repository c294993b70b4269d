/*
 * Inflates the activity_account_info layout, or wraps a view already inflated from it, and looks
 * up twelve required child views by ID. It exposes them as public final fields beside the
 * LinearLayout root. Every path to an instance runs through bind, which checks the views one at a
 * time and either returns a complete binding or throws, naming the first absent ID. The field
 * types mix LinearLayout, ConstraintLayout, TextView, ImageView and a plain View, and each found
 * view must have that class or a subclass of it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final LinearLayout accountMerge;

  @NonNull
  public final ConstraintLayout cancellationContainer;

  @NonNull
  public final TextView cancellationView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout passContainer;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneView;

  /**
   * Declared as plain View, so any view class under view_point is accepted, and callers get only
   * View methods without casting.
   */
  @NonNull
  public final View viewPoint;

  @NonNull
  public final LinearLayout wxBindContainer;

  @NonNull
  public final TextView wxBindView;

  @NonNull
  public final ImageView wxLogoView;

  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull LinearLayout accountMerge,
      @NonNull ConstraintLayout cancellationContainer, @NonNull TextView cancellationView,
      @NonNull TextView nameView, @NonNull LinearLayout passContainer,
      @NonNull LinearLayout phoneContainer, @NonNull TextView phoneView, @NonNull View viewPoint,
      @NonNull LinearLayout wxBindContainer, @NonNull TextView wxBindView,
      @NonNull ImageView wxLogoView) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountMerge = accountMerge;
    this.cancellationContainer = cancellationContainer;
    this.cancellationView = cancellationView;
    this.nameView = nameView;
    this.passContainer = passContainer;
    this.phoneContainer = phoneContainer;
    this.phoneView = phoneView;
    this.viewPoint = viewPoint;
    this.wxBindContainer = wxBindContainer;
    this.wxBindView = wxBindView;
    this.wxLogoView = wxLogoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means the inflater returns the layout's own root, which bind
    // needs. The parent still supplies layout parameters if one is given.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, and this throws NullPointerException if
      // attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // holding the ID that failed. For example, if cancellation_view is absent, id is left at
    // R.id.cancellation_view and the remaining lookups are skipped.
    missingId: {
      id = R.id.account_container;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the ID.
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.account_merge;
      LinearLayout accountMerge = ViewBindings.findChildViewById(rootView, id);
      if (accountMerge == null) {
        break missingId;
      }

      id = R.id.cancellation_container;
      ConstraintLayout cancellationContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancellationContainer == null) {
        break missingId;
      }

      id = R.id.cancellation_view;
      TextView cancellationView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.pass_container;
      LinearLayout passContainer = ViewBindings.findChildViewById(rootView, id);
      if (passContainer == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.wx_bind_container;
      LinearLayout wxBindContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxBindContainer == null) {
        break missingId;
      }

      id = R.id.wx_bind_view;
      TextView wxBindView = ViewBindings.findChildViewById(rootView, id);
      if (wxBindView == null) {
        break missingId;
      }

      id = R.id.wx_logo_view;
      ImageView wxLogoView = ViewBindings.findChildViewById(rootView, id);
      if (wxLogoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, accountContainer, accountMerge,
          cancellationContainer, cancellationView, nameView, passContainer, phoneContainer,
          phoneView, viewPoint, wxBindContainer, wxBindView, wxLogoView);
    }
    // Converts the int ID to its full resource name only on failure, so the success path does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
