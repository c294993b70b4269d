/*
 * Wraps layout_live_edit_info, whose root is a ConstraintLayout holding an input field, an
 * emoticon icon and a send icon. inflate loads the layout without attaching it, optionally adds it
 * to a parent, and then binds it. bind finds the three children below the root and fails on the
 * first one that is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutLiveEditInfoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView emoticon;

  @NonNull
  public final ImageView send;

  private LayoutLiveEditInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText input,
      @NonNull ImageView emoticon, @NonNull ImageView send) {
    this.rootView = rootView;
    this.input = input;
    this.emoticon = emoticon;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The view is added below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveEditInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // et_input and iv_emoticon are also used by layout_live_bottom. Because the search stays
      // within rootView's subtree, each binding gets the views of its own layout.
      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      ImageView emoticon = ViewBindings.findChildViewById(rootView, id);
      if (emoticon == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new LayoutLiveEditInfoBinding((ConstraintLayout) rootView, input, emoticon, send);
    }
    // A break lands here with id set to the failed lookup. For example, if only iv_send is
    // missing, the message names iv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
