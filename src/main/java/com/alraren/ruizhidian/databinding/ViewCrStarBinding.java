/*
 * Binds the view_cr_star layout, whose root ConstraintLayout holds five ImageViews with ids
 * iv_star01 to iv_star05, to final fields. inflate builds the tree and hands it to bind. bind
 * looks up the five ids in order, throws on the first one that is absent, and otherwise passes all
 * five to the private constructor.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * A view binding class for the layout './view_cr_star.xml' resource.
 */
public final class ViewCrStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivStar01;

  @NonNull
  public final ImageView ivStar02;

  @NonNull
  public final ImageView ivStar03;

  @NonNull
  public final ImageView ivStar04;

  @NonNull
  public final ImageView ivStar05;

  /**
   * Private, so only bind creates instances. All five arguments are ImageViews, so a swapped order
   * would still compile and would silently mix up which star each field refers to.
   */
  private ViewCrStarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStar01,
      @NonNull ImageView ivStar02, @NonNull ImageView ivStar03, @NonNull ImageView ivStar04,
      @NonNull ImageView ivStar05) {
    this.root = rootView;
    this.ivStar01 = ivStar01;
    this.ivStar02 = ivStar02;
    this.ivStar03 = ivStar03;
    this.ivStar04 = ivStar04;
    this.ivStar05 = ivStar05;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCrStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. A non-null parent supplies
    // only LayoutParams, and when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.view_cr_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrStarBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction. Because id was set just before each lookup, the
    // error path reports the first missing star id.
    missingId: {
      id = R.id.iv_star01;
      ImageView ivStar01 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar01 == null) {
        break missingId;
      }

      id = R.id.iv_star02;
      ImageView ivStar02 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar02 == null) {
        break missingId;
      }

      id = R.id.iv_star03;
      ImageView ivStar03 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar03 == null) {
        break missingId;
      }

      id = R.id.iv_star04;
      ImageView ivStar04 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar04 == null) {
        break missingId;
      }

      id = R.id.iv_star05;
      ImageView ivStar05 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar05 == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewCrStarBinding((ConstraintLayout) rootView, ivStar01, ivStar02, ivStar03,
          ivStar04, ivStar05);
    }
    // For example, if only iv_star03 is missing, the message ends with
    // com.alraren.ruizhidian:id/iv_star03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
