/*
 * Binds layout_video_list_loading, a LinearLayout with three required child views named view1,
 * view2 and view3 and no other fields. inflate builds the root and bind resolves the three
 * children in order. bind throws with the first missing id's resource name, so a returned binding
 * holds all three.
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

public final class LayoutVideoListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private LayoutVideoListLoadingBinding(@NonNull LinearLayout rootView, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent for layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.layout_video_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still holds the failed one. For
    // example, a missing view2 means view3 is never searched and the message names view2.
    missingId: {
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new LayoutVideoListLoadingBinding((LinearLayout) rootView, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
