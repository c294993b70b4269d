/*
 * Binds a countdown selection dialog layout, rooted at a ConstraintLayout, to a close icon, a
 * RecyclerView and a title text view. Both inflate overloads end in bind. bind looks up the three
 * children in order, returns a binding only if all are present, and otherwise throws naming the
 * first absent id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogCountDownSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The RecyclerView is handed over as found; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvCountDown;

  @NonNull
  public final TextView tvTitle;

  private DialogCountDownSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvCountDown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCountDown = rvCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountDownSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountDownSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root correct layout params while leaving it unattached; addView
    // below requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_count_down_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountDownSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The lookup returns null when no view below the root has this id; a view of the wrong type
      // throws ClassCastException on assignment.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_count_down;
      RecyclerView rvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root that is not a
      // ConstraintLayout fails here.
      return new DialogCountDownSelectLayoutBinding((ConstraintLayout) rootView, ivClose,
          rvCountDown, tvTitle);
    }
    // The message names the view that failed. If rv_count_down is missing, iv_close has passed and
    // tv_title is never checked, so rv_count_down is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
