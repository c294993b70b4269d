/*
 * Binds the dialog_bg_nickname layout: a text field, a RoundConstraintLayout, two RoundTextViews
 * and a title under a ConstraintLayout root. The inflate methods create the tree and pass its root
 * to bind. bind finds the five children by id in field order and builds the binding, or throws
 * naming the first id it could not find. Every public field of a returned binding is therefore
 * non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class DialogBgNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RoundConstraintLayout rclSelect;

  @NonNull
  public final RoundTextView rtvLeft;

  @NonNull
  public final RoundTextView rtvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after each view has been found.
   */
  private DialogBgNicknameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNickname,
      @NonNull RoundConstraintLayout rclSelect, @NonNull RoundTextView rtvLeft,
      @NonNull RoundTextView rtvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.rclSelect = rclSelect;
    this.rtvLeft = rtvLeft;
    this.rtvRight = rtvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBgNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so bind sees the same root whether or
    // not it is attached. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bg_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBgNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids here are used exactly as the layout declares them, with some in camelCase and some
      // with underscores; renaming one in the layout without changing it here sends bind to the
      // throw below.
      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.rcl_select;
      RoundConstraintLayout rclSelect = ViewBindings.findChildViewById(rootView, id);
      if (rclSelect == null) {
        break missingId;
      }

      id = R.id.rtv_left;
      RoundTextView rtvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rtvLeft == null) {
        break missingId;
      }

      id = R.id.rtv_right;
      RoundTextView rtvRight = ViewBindings.findChildViewById(rootView, id);
      if (rtvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogBgNicknameBinding((ConstraintLayout) rootView, etNickname, rclSelect, rtvLeft,
          rtvRight, tvTitle);
    }
    // Builds the message from the resource name of the id held at the break, e.g. the rtv_right
    // entry if only that view and tvTitle were absent, since the first miss ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
