/*
 * Binds the dialog_allpurchase_pk_youeryuan_shengji layout, rooted at a MagicLayout, to typed
 * fields. These are a RecyclerView for grade selection plus four TextViews. inflate builds the
 * tree and hands the root to bind. bind casts that root, looks up the five children and builds the
 * instance only if each is present. The caller sets up gradeSelect itself; nothing here gives it
 * an adapter or layout manager.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class DialogAllpurchasePkYoueryuanShengjiBinding implements ViewBinding {
  @NonNull
  private final MagicLayout root;

  /**
   * The cast root itself, never looked up, so it and root refer to the same view.
   */
  @NonNull
  public final MagicLayout container;

  /**
   * Filled from rv_grade_select; the TextView fields come from tv_content, tv_last_grade, tv_left
   * and tv_right.
   */
  @NonNull
  public final RecyclerView gradeSelect;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView lastGrade;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  private DialogAllpurchasePkYoueryuanShengjiBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull RecyclerView rvGradeSelect,
      @NonNull TextView tvContent, @NonNull TextView tvLastGrade, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.root = rootView;
    this.container = container;
    this.gradeSelect = rvGradeSelect;
    this.content = tvContent;
    this.lastGrade = tvLastGrade;
    this.left = tvLeft;
    this.right = tvRight;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAllpurchasePkYoueryuanShengjiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllpurchasePkYoueryuanShengjiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachment is done below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_allpurchase_pk_youeryuan_shengji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllpurchasePkYoueryuanShengjiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Cast first, so a root of another type throws ClassCastException before any missing-view
      // check.
      MagicLayout container = (MagicLayout) rootView;

      // The RecyclerView is checked first, so if it and a TextView are both absent,
      // rv_grade_select is the one reported.
      id = R.id.rv_grade_select;
      RecyclerView gradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (gradeSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // Reached only when all five lookups succeeded; rootView fills both root and container.
      return new DialogAllpurchasePkYoueryuanShengjiBinding((MagicLayout) rootView, container,
          gradeSelect, content, lastGrade, left, right);
    }
    // Turns the failing id into its full resource name, e.g. com.alraren.ruizhidian:id/tv_right,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
