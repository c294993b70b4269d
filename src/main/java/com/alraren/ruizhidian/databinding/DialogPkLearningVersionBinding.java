/*
 * Binds the learning version dialog layout, rooted at a ConstraintLayout, to a RecyclerView and
 * three text views. Either inflate overload creates the view tree and hands it to bind. bind
 * resolves the four children in a fixed order, builds the binding only when all exist, and
 * otherwise throws naming the first missing one. The binding holds the RecyclerView as it is;
 * giving it an adapter and items is up to the caller.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogPkLearningVersionBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout so callers can set it as dialog
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLearningVersions;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after it has checked every argument for null.
   */
  private DialogPkLearningVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLearningVersions, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvLearningVersions = rvLearningVersions;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkLearningVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached and sized without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkLearningVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching happens only through
    // addView when requested, which fails if the parent is null.
    View root = inflater.inflate(R.layout.dialog_pk_learning_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkLearningVersionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break from this block skips the return, so the throw below runs with id set to the failed
    // lookup.
    missingId: {
      id = R.id.rv_learning_versions;
      // The RecyclerView is looked up first, so if it and a text view are both absent, the
      // RecyclerView's id is the one reported.
      RecyclerView rvLearningVersions = ViewBindings.findChildViewById(rootView, id);
      if (rvLearningVersions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step and throws ClassCastException for a root of
      // another type, even when all children were found.
      return new DialogPkLearningVersionBinding((ConstraintLayout) rootView, rvLearningVersions,
          tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName expands the int id into a readable name, for example ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
