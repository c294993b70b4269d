/*
 * Binds the gift message item layout: a plain View and a description TextView under a LinearLayout
 * root. The inflate overloads create the layout and pass its root to bind, which looks up both
 * children in order and throws, naming the id, if one is missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemPayGiftMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView descView;

  /**
   * Only stores its arguments; bind has already checked both children for null.
   */
  private ItemPayGiftMessageBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView descView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_gift_message, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // bottom_view is looked up first, so if both children are absent the message names bottom_view
    // rather than desc_view.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPayGiftMessageBinding((LinearLayout) rootView, bottomView, descView);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
