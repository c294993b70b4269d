/*
 * Binds activity_user_info_edit, a LinearLayout of seven profile rows: address, age, grade, logo,
 * name, real name and sex. Each row pairs a LinearLayout container with a TextView, or an
 * ImageView for the logo. inflate hands the tree to bind, which resolves fourteen ids row by row,
 * container before value. bind returns a binding only when all ids are present and otherwise
 * throws naming the first absent id, so every field is non-null once bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The address row's container and value view come from address_container and address_view. The
   * age, grade, name and sex rows follow the same container and view id pairing.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final LinearLayout ageContainer;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final LinearLayout gradeContainer;

  @NonNull
  public final TextView gradeView;

  /**
   * Resolved from R.id.logo_conainer, the spelling the resources use, not logo_container.
   */
  @NonNull
  public final LinearLayout logoContainer;

  /**
   * Resolved from logo_view; the only row whose value view is an ImageView rather than a TextView.
   */
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView nameView;

  /**
   * Resolved from real_name_container and real_name_view, separate from the name row's
   * name_container and name_view.
   */
  @NonNull
  public final LinearLayout realNameContainer;

  @NonNull
  public final TextView realNameView;

  @NonNull
  public final LinearLayout sexContainer;

  @NonNull
  public final TextView sexView;

  /**
   * Fifteen parameters, the root first and then each row's container and value in row order. bind
   * must pass them in exactly this sequence.
   */
  private ActivityUserInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressView,
      @NonNull LinearLayout ageContainer, @NonNull TextView ageView,
      @NonNull LinearLayout gradeContainer, @NonNull TextView gradeView,
      @NonNull LinearLayout logoContainer, @NonNull ImageView logoView,
      @NonNull LinearLayout nameContainer, @NonNull TextView nameView,
      @NonNull LinearLayout realNameContainer, @NonNull TextView realNameView,
      @NonNull LinearLayout sexContainer, @NonNull TextView sexView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressView = addressView;
    this.ageContainer = ageContainer;
    this.ageView = ageView;
    this.gradeContainer = gradeContainer;
    this.gradeView = gradeView;
    this.logoContainer = logoContainer;
    this.logoView = logoView;
    this.nameContainer = nameContainer;
    this.nameView = nameView;
    this.realNameContainer = realNameContainer;
    this.realNameView = realNameView;
    this.sexContainer = sexContainer;
    this.sexView = sexView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true it must be non-null, since
    // the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Rows are checked address, age, grade, logo, name, real name, sex, container before value. If
    // only sex_view is missing, thirteen lookups succeed and the fourteenth, sex_view, is
    // reported.
    missingId: {
      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_view;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.age_container;
      LinearLayout ageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.age_view;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.grade_container;
      LinearLayout gradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradeContainer == null) {
        break missingId;
      }

      id = R.id.grade_view;
      TextView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.logo_conainer;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logo_view;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.real_name_container;
      LinearLayout realNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (realNameContainer == null) {
        break missingId;
      }

      id = R.id.real_name_view;
      TextView realNameView = ViewBindings.findChildViewById(rootView, id);
      if (realNameView == null) {
        break missingId;
      }

      id = R.id.sex_container;
      LinearLayout sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.sex_view;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      // Most arguments share the types LinearLayout or TextView, so a swapped pair would compile
      // and bind rows to the wrong fields. The order must mirror the constructor.
      return new ActivityUserInfoEditBinding((LinearLayout) rootView, addressContainer, addressView,
          ageContainer, ageView, gradeContainer, gradeView, logoContainer, logoView, nameContainer,
          nameView, realNameContainer, realNameView, sexContainer, sexView);
    }
    // The numeric id is turned into its package:type/entry resource name. A missing grade_view
    // thus yields a message ending in id/grade_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
