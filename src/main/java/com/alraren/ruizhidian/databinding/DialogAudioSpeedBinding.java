/*
 * Binds the dialog_audio_speed layout, whose only looked-up child is a RecyclerView. The inflate
 * methods build the tree and pass the root to bind. bind returns a binding holding that list and
 * the LinearLayout root, or throws when the list is absent.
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

public final class DialogAudioSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView speedRecyclerView;

  private DialogAudioSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView speedRecyclerView) {
    this.rootView = rootView;
    this.speedRecyclerView = speedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audio_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioSpeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With one lookup, a break can only mean this id is missing, so the message always names
      // speedRecyclerView.
      id = R.id.speedRecyclerView;
      RecyclerView speedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (speedRecyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAudioSpeedBinding((LinearLayout) rootView, speedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
