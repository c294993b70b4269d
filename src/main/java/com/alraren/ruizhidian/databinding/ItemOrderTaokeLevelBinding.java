/*
 * Binds the two text views of the level item layout, a name and a price. The inflate overloads
 * create the layout and pass its root to bind, which looks up both views in order and throws if
 * either is missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemOrderTaokeLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView levelNameView;

  @NonNull
  public final TextView levelPriceView;

  /**
   * The parameter names differ from the field names, but each argument is stored directly in the
   * matching field.
   */
  private ItemOrderTaokeLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView levelName, @NonNull TextView levelPrice) {
    this.rootView = rootView;
    this.levelNameView = levelName;
    this.levelPriceView = levelPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTaokeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTaokeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_taoke_level, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTaokeLevelBinding bind(@NonNull View rootView) {
    int id;
    // level_name is checked first, so if both views are missing the exception names level_name.
    missingId: {
      id = R.id.level_name;
      TextView levelNameView = ViewBindings.findChildViewById(rootView, id);
      if (levelNameView == null) {
        break missingId;
      }

      id = R.id.level_price;
      TextView levelPriceView = ViewBindings.findChildViewById(rootView, id);
      if (levelPriceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOrderTaokeLevelBinding((ConstraintLayout) rootView, levelNameView,
          levelPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
