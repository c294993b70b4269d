/*
 * Binds the live learning list layout, a NestedScrollView root holding one required RecyclerView,
 * to a typed object. inflate inflates the layout and forwards the root to bind, which finds
 * rv_list or throws.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FragmentCourseLiveLearnListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCourseLiveLearnListBinding(@NonNull NestedScrollView root,
      @NonNull RecyclerView rvList) {
    this.root = root;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCourseLiveLearnListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a view that is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLiveLearnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_live_learn_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLiveLearnListBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentCourseLiveLearnListBinding((NestedScrollView) rootView, rvList);
    }
    // This line is reached only when rv_list was not found; id still holds R.id.rv_list, whose
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
