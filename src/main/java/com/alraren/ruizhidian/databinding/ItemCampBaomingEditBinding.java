/*
 * Binds the item_camp_baoming_edit layout, a LinearLayout with an EditText and a TextView label,
 * to typed fields. inflate creates the tree and passes it to bind. bind resolves both children by
 * id and throws NullPointerException naming the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCampBaomingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.item_edit, and nameText from R.id.item_name. Renaming either id in the layout
   * requires changing the matching lookup in bind.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView nameText;

  private ItemCampBaomingEditBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.editText = editText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampBaomingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampBaomingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, since the add below
    // dereferences it. Parent is otherwise used only to build the root's layout params.
    View root = inflater.inflate(R.layout.item_camp_baoming_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampBaomingEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Both children were confirmed non-null above. The cast still requires the layout's root to
      // be a LinearLayout, or it throws ClassCastException.
      return new ItemCampBaomingEditBinding((LinearLayout) rootView, editText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
