/*
 * Binds the window_small_live layout, whose LinearLayout root must contain one LiveSmallLayout
 * under the id live_small_video_layout. The inflate overloads inflate the layout and pass the root
 * to bind, which looks that child up and builds the binding. If the child is absent, bind throws a
 * NullPointerException with its resource name.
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
import com.alraren.ruizhidian.view.live.LiveSmallLayout;

public final class WindowSmallLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveSmallLayout liveSmallVideoLayout;

  private WindowSmallLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LiveSmallLayout liveSmallVideoLayout) {
    this.rootView = rootView;
    this.liveSmallVideoLayout = liveSmallVideoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSmallLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSmallLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_small_live, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSmallLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_small_video_layout;
      // The lookup must yield a LiveSmallLayout; a view of another type under this id would fail
      // the generic assignment with a ClassCastException instead.
      LiveSmallLayout liveSmallVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveSmallVideoLayout == null) {
        break missingId;
      }

      // The root cast means the layout must start with a LinearLayout, otherwise a
      // ClassCastException occurs here.
      return new WindowSmallLiveBinding((LinearLayout) rootView, liveSmallVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
