/*
 * Binds item_card_pre_course, a LinearLayout holding three TextViews and a RoundTextView, to typed
 * fields. inflate builds the tree and hands it to bind. bind resolves four ids in order and builds
 * the binding only if all are found; otherwise it throws NullPointerException naming the first
 * missing id. cardLayout is the root itself.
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
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemCardPreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(). bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.tvHasInBus. priceText and titleText come from tvCardPrePrice and
   * tvCardPreTitle.
   */
  @NonNull
  public final TextView hasInBusText;

  /**
   * Declared as RoundTextView, so the view with R.id.tv_status must be that type. Any other type
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundTextView statusText;

  private ItemCardPreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull TextView priceText, @NonNull TextView titleText,
      @NonNull TextView hasInBusText, @NonNull RoundTextView statusText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.priceText = priceText;
    this.titleText = titleText;
    this.hasInBusText = hasInBusText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_pre_course, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPreCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast first, so a root of the wrong type throws ClassCastException before any missing id is
      // reported.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.tvCardPrePrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvCardPreTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvHasInBus;
      TextView hasInBusText = ViewBindings.findChildViewById(rootView, id);
      if (hasInBusText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemCardPreCourseBinding((LinearLayout) rootView, cardLayout, priceText, titleText,
          hasInBusText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
