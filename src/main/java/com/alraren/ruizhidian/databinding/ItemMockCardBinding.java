/*
 * Wraps the item_mock_card layout in a typed binding with five child views and a ConstraintLayout
 * root. inflate builds the view tree and passes it to bind. bind resolves each id once, throws if
 * one is absent, and otherwise constructs the binding. Fields are final, so each binding stays
 * tied to the views of one inflated tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemMockCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a hierarchy when inflate was called without
   * attaching.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLevelAction;

  @NonNull
  public final LinearLayout cardBody;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivStarBadge;

  @NonNull
  public final TextView tvLevelName;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private ItemMockCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLevelAction, @NonNull LinearLayout cardBody,
      @NonNull ImageView ivLevelIcon, @NonNull ImageView ivStarBadge,
      @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.btnLevelAction = btnLevelAction;
    this.cardBody = cardBody;
    this.ivLevelIcon = ivLevelIcon;
    this.ivStarBadge = ivStarBadge;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params at this step; attaching waits for the
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_mock_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If btnLevelAction and tvLevelName were both missing, id would still hold R.id.btnLevelAction
    // at the break, so the message names btnLevelAction only.
    missingId: {
      id = R.id.btnLevelAction;
      AppCompatButton btnLevelAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelAction == null) {
        break missingId;
      }

      id = R.id.cardBody;
      LinearLayout cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.ivStarBadge;
      ImageView ivStarBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivStarBadge == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ItemMockCardBinding((ConstraintLayout) rootView, btnLevelAction, cardBody,
          ivLevelIcon, ivStarBadge, tvLevelName);
    }
    // Runs only after a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
