/*
 * Binds the four LinearLayout rows of the dialog_video_full_screen layout to the public fields
 * copyContainer, friendContainer, generatePoster and wxContainer. Both inflate overloads create
 * the tree and end in bind. bind checks each id below the root and builds the holder only when all
 * four exist; otherwise it throws with the missing id's name.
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

public final class DialogVideoFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyContainer;

  @NonNull
  public final LinearLayout friendContainer;

  @NonNull
  public final LinearLayout generatePoster;

  @NonNull
  public final LinearLayout wxContainer;

  /**
   * All five parameters share the LinearLayout type, so only argument order links each row to its
   * field. A swapped argument in bind compiles without warning.
   */
  private DialogVideoFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyContainer, @NonNull LinearLayout friendContainer,
      @NonNull LinearLayout generatePoster, @NonNull LinearLayout wxContainer) {
    this.rootView = rootView;
    this.copyContainer = copyContainer;
    this.friendContainer = friendContainer;
    this.generatePoster = generatePoster;
    this.wxContainer = wxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view, and a non-null parent only
    // provides layout params. Manual attaching below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ll_ ids map to fields without the prefix; for example, ll_copy_container becomes
      // copyContainer.
      id = R.id.ll_copy_container;
      LinearLayout copyContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyContainer == null) {
        break missingId;
      }

      id = R.id.ll_friend_container;
      LinearLayout friendContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendContainer == null) {
        break missingId;
      }

      id = R.id.ll_generate_poster;
      LinearLayout generatePoster = ViewBindings.findChildViewById(rootView, id);
      if (generatePoster == null) {
        break missingId;
      }

      id = R.id.ll_wx_container;
      LinearLayout wxContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogVideoFullScreenBinding((LinearLayout) rootView, copyContainer,
          friendContainer, generatePoster, wxContainer);
    }
    // Example: a missing ll_generate_poster stops the chain after two found rows, leaves
    // ll_wx_container unchecked, and reports the full resource name of ll_generate_poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
