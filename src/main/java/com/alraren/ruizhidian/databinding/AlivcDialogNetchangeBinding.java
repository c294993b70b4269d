/*
 * Holds typed references into the alivc_dialog_netchange layout: a RelativeLayout root with a back
 * image, a message text and two text views for continuing or stopping playback. inflate builds the
 * view tree and passes its root to bind, which checks the four children in declaration order and
 * constructs the binding only when every one is found; otherwise it throws with the first absent
 * id. The fields are final and set once in the private constructor, so a binding always reflects
 * the tree it was bound from.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class AlivcDialogNetchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continuePlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView stopPlay;

  private AlivcDialogNetchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continuePlay, @NonNull ImageView ivBack, @NonNull TextView msg,
      @NonNull TextView stopPlay) {
    this.rootView = rootView;
    this.continuePlay = continuePlay;
    this.ivBack = ivBack;
    this.msg = msg;
    this.stopPlay = stopPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcDialogNetchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcDialogNetchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alivc_dialog_netchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcDialogNetchangeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // Order here decides which id the exception names: with msg and stop_play both absent, the
    // message reports msg.
    missingId: {
      id = R.id.continue_play;
      TextView continuePlay = ViewBindings.findChildViewById(rootView, id);
      if (continuePlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.stop_play;
      TextView stopPlay = ViewBindings.findChildViewById(rootView, id);
      if (stopPlay == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new AlivcDialogNetchangeBinding((RelativeLayout) rootView, continuePlay, ivBack, msg,
          stopPlay);
    }
    // The name has the form package:id/entry, e.g. com.alraren.ruizhidian:id/stop_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
