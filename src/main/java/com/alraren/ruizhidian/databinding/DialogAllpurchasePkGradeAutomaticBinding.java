/*
 * Binds the dialog_allpurchase_pk_grade_automatic layout, rooted at a MagicLayout, to typed
 * fields. inflate builds the tree and passes the root to bind. bind casts that root, finds five
 * TextViews by id, and constructs the instance only if all five exist. getRoot and container both
 * return the same top-level view.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogAllpurchasePkGradeAutomaticBinding implements ViewBinding {
  @NonNull
  private final MagicLayout root;

  /**
   * Taken from the cast root in bind, not looked up, so it is identical to root.
   */
  @NonNull
  public final MagicLayout container;

  @NonNull
  public final TextView content;

  /**
   * currentGrade and lastGrade come from tv_current_grade and tv_last_grade; the other TextViews
   * use tv_ plus their own names.
   */
  @NonNull
  public final TextView currentGrade;

  @NonNull
  public final TextView lastGrade;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  private DialogAllpurchasePkGradeAutomaticBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull TextView content, @NonNull TextView currentGrade,
      @NonNull TextView lastGrade, @NonNull TextView left, @NonNull TextView right) {
    this.root = rootView;
    this.container = container;
    this.content = content;
    this.currentGrade = currentGrade;
    this.lastGrade = lastGrade;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAllpurchasePkGradeAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllpurchasePkGradeAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back; attaching happens only below when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_allpurchase_pk_grade_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllpurchasePkGradeAutomaticBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // The cast runs before the lookups, so a non-MagicLayout root throws ClassCastException
      // first.
      MagicLayout container = (MagicLayout) rootView;

      // Checked in this order; id tracks each lookup so a break reports the first missing view.
      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_current_grade;
      TextView currentGrade = ViewBindings.findChildViewById(rootView, id);
      if (currentGrade == null) {
        break missingId;
      }

      id = R.id.tv_last_grade;
      TextView lastGrade = ViewBindings.findChildViewById(rootView, id);
      if (lastGrade == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new DialogAllpurchasePkGradeAutomaticBinding((MagicLayout) rootView, container,
          content, currentGrade, lastGrade, left, right);
    }
    // Builds the message from the resource name of the id that failed, e.g.
    // com.alraren.ruizhidian:id/tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
