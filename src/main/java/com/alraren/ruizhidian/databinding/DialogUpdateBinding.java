/*
 * Gathers the views of the dialog_update layout: a nested ConstraintLayout, a button row, two
 * MagicLayout buttons, a ProgressBar and five TextViews. inflate builds the tree and calls bind,
 * which resolves all ten ids in order and throws naming the first absent one. Public field names
 * are shortened from the layout ids. For example, updateLayout holds clUpdateLayout, progress
 * holds progressUpdate, and cancel and confirm hold rlCancel and rlConfirm.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout updateLayout;

  @NonNull
  public final LinearLayout updateBtnLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MagicLayout cancel;

  @NonNull
  public final MagicLayout confirm;

  @NonNull
  public final TextView networkError;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final TextView updateProgress;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final TextView updateVersion;

  /**
   * Parameter names follow the layout ids while the fields drop their prefixes. The mapping is
   * purely by position, so swapping any of the five TextView arguments would not cause a compile
   * error.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpdateLayout, @NonNull LinearLayout llUpdateBtn,
      @NonNull ProgressBar progressUpdate, @NonNull MagicLayout rlCancel,
      @NonNull MagicLayout rlConfirm, @NonNull TextView tvNetWorkError,
      @NonNull TextView tvUpdateMessage, @NonNull TextView tvUpdateProgress,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdateVersion) {
    this.rootView = rootView;
    this.updateLayout = clUpdateLayout;
    this.updateBtnLayout = llUpdateBtn;
    this.progress = progressUpdate;
    this.cancel = rlCancel;
    this.confirm = rlConfirm;
    this.networkError = tvNetWorkError;
    this.updateMessage = tvUpdateMessage;
    this.updateProgress = tvUpdateProgress;
    this.updateTitle = tvUpdateTitle;
    this.updateVersion = tvUpdateVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a given parent only supplies layout params. addView
    // runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // clUpdateLayout is looked up below the root, so it is a ConstraintLayout nested inside
      // rootView rather than the root itself.
      id = R.id.clUpdateLayout;
      ConstraintLayout clUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateLayout == null) {
        break missingId;
      }

      id = R.id.llUpdateBtn;
      LinearLayout llUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBtn == null) {
        break missingId;
      }

      id = R.id.progressUpdate;
      ProgressBar progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.rlCancel;
      // rlCancel and rlConfirm are typed as MagicLayout. If the layout declares another class
      // under these ids, the assignment from the generic lookup fails with ClassCastException
      // rather than the missing-view error.
      MagicLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlConfirm;
      MagicLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tvNetWorkError;
      TextView tvNetWorkError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetWorkError == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessage;
      TextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateProgress;
      TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateVersion;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast after all ten
      // lookups succeed.
      return new DialogUpdateBinding((ConstraintLayout) rootView, clUpdateLayout, llUpdateBtn,
          progressUpdate, rlCancel, rlConfirm, tvNetWorkError, tvUpdateMessage, tvUpdateProgress,
          tvUpdateTitle, tvUpdateVersion);
    }
    // Example: if tvUpdateProgress is absent, the seven views found before it are discarded,
    // tvUpdateTitle and tvUpdateVersion are never looked up, and the exception names
    // tvUpdateProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
