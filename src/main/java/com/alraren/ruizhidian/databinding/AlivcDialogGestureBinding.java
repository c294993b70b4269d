/*
 * Binds the alivc_dialog_gesture layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind, which looks up the image and text children by id and stores them
 * with the LinearLayout root. Both entry points end in bind, so a layout lacking either child
 * fails at binding time rather than on later field use.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AlivcDialogGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gestureImage;

  @NonNull
  public final TextView gestureText;

  private AlivcDialogGestureBinding(@NonNull LinearLayout rootView, @NonNull ImageView gestureImage,
      @NonNull TextView gestureText) {
    this.rootView = rootView;
    this.gestureImage = gestureImage;
    this.gestureText = gestureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the root's layout params from parent while
    // still returning the layout root itself; with true it would return parent, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.alivc_dialog_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogGestureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.gesture_image;
      ImageView gestureImage = ViewBindings.findChildViewById(rootView, id);
      if (gestureImage == null) {
        break missingId;
      }

      id = R.id.gesture_text;
      TextView gestureText = ViewBindings.findChildViewById(rootView, id);
      if (gestureText == null) {
        break missingId;
      }

      return new AlivcDialogGestureBinding((LinearLayout) rootView, gestureImage, gestureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
