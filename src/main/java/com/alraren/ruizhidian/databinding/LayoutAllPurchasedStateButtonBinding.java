/*
 * Binds two text views that the layout adds directly into a container supplied by the caller.
 * Unlike a binding that creates its own root, inflate attaches the layout's content to parent and
 * then binds parent itself. As a result, getRoot returns the caller's container and both texts are
 * found among its descendants.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutAllPurchasedStateButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private LayoutAllPurchasedStateButtonBinding(@NonNull View rootView, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both steps depend on parent: it must be non-null before inflating, and it then becomes the
   * binding's root.
   */
  @NonNull
  public static LayoutAllPurchasedStateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation work.
    Objects.requireNonNull(parent, "parent");
    // The two-argument overload attaches to parent because parent is non-null, so no separate
    // addView is needed.
    inflater.inflate(R.layout.layout_all_purchased_state_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAllPurchasedStateButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is whatever view was passed in; when called from inflate it is the parent.
      return new LayoutAllPurchasedStateButtonBinding(rootView, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
