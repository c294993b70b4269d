/*
 * Binds a layout whose LinearLayout root holds one RecyclerView, looked up by the id
 * superBabyRecyclerView and exposed as superBaby. The binding is built only when that view is
 * found; otherwise bind throws with the id's resource name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutHomeSuperBabyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView superBaby;

  private LayoutHomeSuperBabyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView superBabyRecyclerView) {
    this.rootView = rootView;
    this.superBaby = superBabyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSuperBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSuperBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; attaching
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_super_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSuperBabyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.superBabyRecyclerView;
      // No other view is looked up, so this single check decides between returning and throwing.
      RecyclerView superBaby = ViewBindings.findChildViewById(rootView, id);
      if (superBaby == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even though the lookup succeeded.
      return new LayoutHomeSuperBabyBinding((LinearLayout) rootView, superBaby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
