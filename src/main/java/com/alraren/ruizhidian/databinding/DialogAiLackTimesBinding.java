/*
 * Binds dialog_ai_lack_times: a ConstraintLayout root with a RoundConstraintLayout and three
 * TextViews resolved by id. inflate builds the tree and passes it to bind. bind resolves the four
 * views in order and stops at the first absent one with a NullPointerException naming it. A
 * successful bind returns one instance whose public final fields point into that tree.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;

public final class DialogAiLackTimesBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout rclContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvContent;

  private DialogAiLackTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout rclContent, @NonNull TextView tvBack,
      @NonNull TextView tvChoose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rclContent = rclContent;
    this.tvBack = tvBack;
    this.tvChoose = tvChoose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiLackTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiLackTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_lack_times, parent, false);
    // Attaching after inflation keeps a single path into bind, whether or not the root joins
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiLackTimesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // rcl_content is checked first, so if several ids are missing the error names this one.
      id = R.id.rcl_content;
      RoundConstraintLayout rclContent = ViewBindings.findChildViewById(rootView, id);
      if (rclContent == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up. A tree whose root is not a ConstraintLayout fails here
      // even though every child was found.
      return new DialogAiLackTimesBinding((ConstraintLayout) rootView, rclContent, tvBack, tvChoose,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
