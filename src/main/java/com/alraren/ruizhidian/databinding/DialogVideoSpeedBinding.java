/*
 * Wraps the dialog_video_speed layout, whose FrameLayout root contains one RecyclerView exposed as
 * rateList. inflate creates the tree and calls bind, which finds rv_rate_list below the root or
 * throws with its resource name.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rateList;

  private DialogVideoSpeedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rateList) {
    this.rootView = rootView;
    this.rateList = rateList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only supplies layout params. attachToParent set to
    // true requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.dialog_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_rate_list;
      RecyclerView rateList = ViewBindings.findChildViewById(rootView, id);
      if (rateList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails this cast with ClassCastException
      // instead of the missing-view error.
      return new DialogVideoSpeedBinding((FrameLayout) rootView, rateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
