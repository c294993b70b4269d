/*
 * Binds the level-up dialog layout to typed fields: a confirm image button, a level-name image and
 * a level picture, under a RelativeLayout root. inflate builds the tree and passes it to bind.
 * bind finds the three children in order and throws at the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutQaHornorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIknow;

  @NonNull
  public final ImageView ivLevelName;

  @NonNull
  public final ImageView ivLevelPic;

  private LayoutQaHornorDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnIknow, @NonNull ImageView ivLevelName,
      @NonNull ImageView ivLevelPic) {
    this.rootView = rootView;
    this.btnIknow = btnIknow;
    this.ivLevelName = ivLevelName;
    this.ivLevelPic = ivLevelPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaHornorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content with no parent, which suits handing the root to a dialog that
    // supplies its own window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaHornorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's flag, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_qa_hornor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaHornorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is updated before every lookup, the label break carries out the first missing id.
    // If iv_level_name is absent, iv_level_pic is never searched.
    missingId: {
      id = R.id.btn_iknow;
      ImageView btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.iv_level_name;
      ImageView ivLevelName = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelName == null) {
        break missingId;
      }

      id = R.id.iv_level_pic;
      ImageView ivLevelPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, after all three
      // children were found.
      return new LayoutQaHornorDialogBinding((RelativeLayout) rootView, btnIknow, ivLevelName,
          ivLevelPic);
    }
    // getResourceName gives the readable name of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
