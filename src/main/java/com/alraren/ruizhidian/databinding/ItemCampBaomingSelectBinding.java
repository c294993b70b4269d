/*
 * Binds the item_camp_baoming_select layout, a LinearLayout holding a name TextView and a select
 * TextView, to typed fields. inflate builds the tree and hands it to bind. bind resolves the two
 * children by id and constructs the binding only when both are found; otherwise it throws
 * NullPointerException naming the absent id. llParent is the root itself rather than a looked-up
 * child.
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

public final class ItemCampBaomingSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot(). bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView selectText;

  private ItemCampBaomingSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView nameText, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.nameText = nameText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampBaomingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampBaomingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camp_baoming_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampBaomingSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // missing-view checks can run.
      LinearLayout llParent = (LinearLayout) rootView;

      // Uses the same id, item_name, that ItemCampBaomingEditBinding looks up for its label.
      id = R.id.item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_select;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      return new ItemCampBaomingSelectBinding((LinearLayout) rootView, llParent, nameText,
          selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
