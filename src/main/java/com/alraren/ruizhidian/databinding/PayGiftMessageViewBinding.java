/*
 * Binds pay_gift_message_view: a LinearLayout root holding a MaxRecyclerView with id message_view,
 * with the root also exposed as addressContainer. bind requires only message_view and throws a
 * NullPointerException with its resource name when it is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MaxRecyclerView;

public final class PayGiftMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final MaxRecyclerView messageView;

  private PayGiftMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull MaxRecyclerView messageView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayGiftMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayGiftMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_gift_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayGiftMessageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself rather than a looked-up child, so addressContainer and
      // getRoot() return the same view. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout addressContainer = (LinearLayout) rootView;

      id = R.id.message_view;
      MaxRecyclerView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new PayGiftMessageViewBinding((LinearLayout) rootView, addressContainer, messageView);
    }
    // Only message_view can lead here, since it is the one id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
