/*
 * Gives typed access to the views of the dialog_cr_pk_select layout. This layout has the most
 * children of the dialog bindings here: a constraint Group, two images, two round-cornered
 * containers, four round text views and three plain text views. Callers inflate the layout or pass
 * an existing root to bind. bind casts the root, resolves each of the twelve children in a fixed
 * order, and passes them all to the private constructor. The first child found missing stops the
 * lookups and raises an error naming it, so a returned binding always has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class DialogCrPkSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed again under this name.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so callers can show or hide those views together through this one field.
   */
  @NonNull
  public final Group groupSelect;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RoundConstraintLayout rclConfirm;

  @NonNull
  public final RoundConstraintLayout rclSelect;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RoundTextView rtvCr;

  @NonNull
  public final RoundTextView rtvPk;

  @NonNull
  public final RoundTextView rtvReSelect;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked all twelve children first.
   */
  private DialogCrPkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull Group groupSelect, @NonNull ImageView iv01,
      @NonNull ImageView ivTop, @NonNull RoundConstraintLayout rclConfirm,
      @NonNull RoundConstraintLayout rclSelect, @NonNull RoundTextView rtvConfirm,
      @NonNull RoundTextView rtvCr, @NonNull RoundTextView rtvPk,
      @NonNull RoundTextView rtvReSelect, @NonNull TextView tv01, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.groupSelect = groupSelect;
    this.iv01 = iv01;
    this.ivTop = ivTop;
    this.rclConfirm = rclConfirm;
    this.rclSelect = rclSelect;
    this.rtvConfirm = rtvConfirm;
    this.rtvCr = rtvCr;
    this.rtvPk = rtvPk;
    this.rtvReSelect = rtvReSelect;
    this.tv01 = tv01;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrPkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrPkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned View is the layout root. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_cr_pk_select, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrPkSelectBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails, id still names that view for the
    // message below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.group_select;
      // findChildViewById searches below rootView, which is why the root itself comes from the
      // cast above instead of a lookup.
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.iv01;
      ImageView iv01 = ViewBindings.findChildViewById(rootView, id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rcl_confirm;
      RoundConstraintLayout rclConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rclConfirm == null) {
        break missingId;
      }

      id = R.id.rcl_select;
      RoundConstraintLayout rclSelect = ViewBindings.findChildViewById(rootView, id);
      if (rclSelect == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_cr;
      RoundTextView rtvCr = ViewBindings.findChildViewById(rootView, id);
      if (rtvCr == null) {
        break missingId;
      }

      id = R.id.rtv_pk;
      RoundTextView rtvPk = ViewBindings.findChildViewById(rootView, id);
      if (rtvPk == null) {
        break missingId;
      }

      id = R.id.rtv_re_select;
      RoundTextView rtvReSelect = ViewBindings.findChildViewById(rootView, id);
      if (rtvReSelect == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrPkSelectBinding((ConstraintLayout) rootView, clMain, groupSelect, iv01,
          ivTop, rclConfirm, rclSelect, rtvConfirm, rtvCr, rtvPk, rtvReSelect, tv01, tvContent,
          tvTitle);
    }
    // Only the first gap in lookup order is named. For example, if both rtv_pk and tv01 are
    // absent, the break happens at rtv_pk, so the message ends with "…:id/rtv_pk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
