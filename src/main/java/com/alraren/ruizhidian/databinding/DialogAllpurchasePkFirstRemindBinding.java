/*
 * Binds the dialog_allpurchase_pk_first_remind layout, whose top element is a MagicLayout, to
 * typed fields. inflate builds the tree and passes its root to bind. bind casts the root, finds
 * eight TextViews by id and stores them with the root in a new instance. Callers read fields such
 * as left, right and the modify views, and use getRoot for the whole dialog.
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

public final class DialogAllpurchasePkFirstRemindBinding implements ViewBinding {
  @NonNull
  private final MagicLayout root;

  /**
   * Same object as root: bind takes it from the cast root rather than from an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final MagicLayout container;

  /**
   * Each TextView field holds tv_ plus its name in snake case, e.g. modifyPkVersion from
   * tv_modify_pk_version.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView modifyGrade;

  @NonNull
  public final TextView modifyPkType;

  @NonNull
  public final TextView modifyPkVersion;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView title;

  private DialogAllpurchasePkFirstRemindBinding(@NonNull MagicLayout rootView,
      @NonNull MagicLayout container, @NonNull TextView content, @NonNull TextView grade,
      @NonNull TextView left, @NonNull TextView modifyGrade, @NonNull TextView modifyPkType,
      @NonNull TextView modifyPkVersion, @NonNull TextView right, @NonNull TextView title) {
    this.root = rootView;
    this.container = container;
    this.content = content;
    this.grade = grade;
    this.left = left;
    this.modifyGrade = modifyGrade;
    this.modifyPkType = modifyPkType;
    this.modifyPkVersion = modifyPkVersion;
    this.right = right;
    this.title = title;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAllpurchasePkFirstRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes get no parent to turn
    // them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllpurchasePkFirstRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_allpurchase_pk_first_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllpurchasePkFirstRemindBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      MagicLayout container = (MagicLayout) rootView;

      // Lookups run in this order, and id always holds the current one, so only the first absent
      // view is named.
      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_modify_grade;
      TextView modifyGrade = ViewBindings.findChildViewById(rootView, id);
      if (modifyGrade == null) {
        break missingId;
      }

      id = R.id.tv_modify_pk_type;
      TextView modifyPkType = ViewBindings.findChildViewById(rootView, id);
      if (modifyPkType == null) {
        break missingId;
      }

      id = R.id.tv_modify_pk_version;
      TextView modifyPkVersion = ViewBindings.findChildViewById(rootView, id);
      if (modifyPkVersion == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, filling both root and container.
      return new DialogAllpurchasePkFirstRemindBinding((MagicLayout) rootView, container, content,
          grade, left, modifyGrade, modifyPkType, modifyPkVersion, right, title);
    }
    // If tv_grade is absent, for example, the message ends with
    // com.alraren.ruizhidian:id/tv_grade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
