/*
 * Binds the views of the task-commit success dialog layout to typed fields, so callers can reach
 * them without repeated id lookups. A caller gets an instance from inflate, which builds the view
 * tree and hands it to bind, or from bind on a tree that already exists. bind resolves each child
 * id in a fixed order and stops at the first one that is absent. The root must be a
 * RelativeLayout. The honorParentRl field points at that same root object rather than at a child.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class LayoutPktaskcommitsuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeHonor;

  @NonNull
  public final ImageView honorBottom;

  @NonNull
  public final ImageView honorCenter;

  @NonNull
  public final RCImageView honorIconIv;

  @NonNull
  public final TextView honorName;

  /**
   * Same object as the one getRoot returns, not a separate child found by id, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout honorParentRl;

  @NonNull
  public final ImageView honorTop;

  @NonNull
  public final TextView mContextTv;

  @NonNull
  public final TextView okTv;

  private LayoutPktaskcommitsuccessDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeHonor, @NonNull ImageView honorBottom, @NonNull ImageView honorCenter,
      @NonNull RCImageView honorIconIv, @NonNull TextView honorName,
      @NonNull RelativeLayout honorParentRl, @NonNull ImageView honorTop,
      @NonNull TextView mContextTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.closeHonor = closeHonor;
    this.honorBottom = honorBottom;
    this.honorCenter = honorCenter;
    this.honorIconIv = honorIconIv;
    this.honorName = honorName;
    this.honorParentRl = honorParentRl;
    this.honorTop = honorTop;
    this.mContextTv = mContextTv;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPktaskcommitsuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent the inflater has nothing to create layout params
    // from, so the root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPktaskcommitsuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, and the view is added by hand below. This lets
    // parent supply layout params while attachment follows the caller's flag. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_pktaskcommitsuccess_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPktaskcommitsuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, so after a break, id still holds the view that
    // failed. For example, if honorCenter is absent, closeHonor and honorBottom were found and the
    // exception names honorCenter.
    missingId: {
      id = R.id.closeHonor;
      ImageView closeHonor = ViewBindings.findChildViewById(rootView, id);
      if (closeHonor == null) {
        break missingId;
      }

      id = R.id.honorBottom;
      ImageView honorBottom = ViewBindings.findChildViewById(rootView, id);
      if (honorBottom == null) {
        break missingId;
      }

      id = R.id.honorCenter;
      ImageView honorCenter = ViewBindings.findChildViewById(rootView, id);
      if (honorCenter == null) {
        break missingId;
      }

      id = R.id.honorIconIv;
      RCImageView honorIconIv = ViewBindings.findChildViewById(rootView, id);
      if (honorIconIv == null) {
        break missingId;
      }

      id = R.id.honorName;
      TextView honorName = ViewBindings.findChildViewById(rootView, id);
      if (honorName == null) {
        break missingId;
      }

      // This field needs no lookup because the root itself is used. The cast throws
      // ClassCastException when the root is not a RelativeLayout, and it happens before honorTop
      // is checked.
      RelativeLayout honorParentRl = (RelativeLayout) rootView;

      id = R.id.honorTop;
      ImageView honorTop = ViewBindings.findChildViewById(rootView, id);
      if (honorTop == null) {
        break missingId;
      }

      id = R.id.mContextTv;
      TextView mContextTv = ViewBindings.findChildViewById(rootView, id);
      if (mContextTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      return new LayoutPktaskcommitsuccessDialogBinding((RelativeLayout) rootView, closeHonor,
          honorBottom, honorCenter, honorIconIv, honorName, honorParentRl, honorTop, mContextTv,
          okTv);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message, so
    // the error shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
