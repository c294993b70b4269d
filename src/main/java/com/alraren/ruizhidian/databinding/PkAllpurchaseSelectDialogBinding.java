/*
 * Holds typed references to the views of the pk_allpurchase_select_dialog layout, whose root is a
 * MagicLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds the close image, the two text views and the RecyclerView by id and hands them to the
 * private constructor. A binding is only created once every required view is found, so all its
 * fields are non-null after construction.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class PkAllpurchaseSelectDialogBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private PkAllpurchaseSelectDialogBinding(@NonNull MagicLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView dialogTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkAllpurchaseSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkAllpurchaseSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params and the
    // view is added by hand afterwards; passing true therefore needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.pk_allpurchase_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkAllpurchaseSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first one missing.
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the id
    // that failed. For example, if closeImage is found but dialog_title is not, the break leaves
    // id at R.id.dialog_title, and title is never searched.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a MagicLayout, even
      // when all four children are present.
      return new PkAllpurchaseSelectDialogBinding((MagicLayout) rootView, closeImage, dialogTitle,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
