/*
 * Binds a layout with a LinearLayout root holding one RecyclerView found by the id
 * flowRecyclerView and exposed as flow. bind throws with that id's name when the RecyclerView is
 * absent, and otherwise wraps root and list together.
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

public final class LayoutHomeOtherFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flow;

  private LayoutHomeOtherFlowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flowRecyclerView) {
    this.rootView = rootView;
    this.flow = flowRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeOtherFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeOtherFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own root; the parent, when given,
    // only supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_other_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOtherFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.flowRecyclerView;
      // Null when no descendant of rootView has this id.
      RecyclerView flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // Runs only when the list was found; a root that is not a LinearLayout fails this cast.
      return new LayoutHomeOtherFlowBinding((LinearLayout) rootView, flow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
