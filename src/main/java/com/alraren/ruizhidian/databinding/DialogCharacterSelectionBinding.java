/*
 * Binds the dialog_character_selection layout, a ConstraintLayout root with eleven views found by
 * id. There is a nested ConstraintLayout panel, three card and three play ImageViews, a
 * LinearLayout of cards and three selection TextViews. The inflate methods build the tree and pass
 * its root to bind. bind checks the children one by one in a fixed order and builds the binding
 * only if none is missing; otherwise it throws with the first missing id. All fields are final and
 * non-null once a binding exists.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogCharacterSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by lookup under the root, so it is a separate object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ImageView ivMomCard;

  @NonNull
  public final ImageView ivMomPlay;

  @NonNull
  public final ImageView ivMonsterCard;

  @NonNull
  public final ImageView ivMonsterPlay;

  @NonNull
  public final ImageView ivTeacherCard;

  @NonNull
  public final ImageView ivTeacherPlay;

  @NonNull
  public final LinearLayout llCards;

  @NonNull
  public final TextView tvSelectMom;

  @NonNull
  public final TextView tvSelectMonster;

  @NonNull
  public final TextView tvSelectTeacher;

  /**
   * Private; only bind calls it, after all eleven lookups have succeeded.
   */
  private DialogCharacterSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull ImageView ivMomCard, @NonNull ImageView ivMomPlay,
      @NonNull ImageView ivMonsterCard, @NonNull ImageView ivMonsterPlay,
      @NonNull ImageView ivTeacherCard, @NonNull ImageView ivTeacherPlay,
      @NonNull LinearLayout llCards, @NonNull TextView tvSelectMom,
      @NonNull TextView tvSelectMonster, @NonNull TextView tvSelectTeacher) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.ivMomCard = ivMomCard;
    this.ivMomPlay = ivMomPlay;
    this.ivMonsterCard = ivMonsterCard;
    this.ivMonsterPlay = ivMonsterPlay;
    this.ivTeacherCard = ivTeacherCard;
    this.ivTeacherPlay = ivTeacherPlay;
    this.llCards = llCards;
    this.tvSelectMom = tvSelectMom;
    this.tvSelectMonster = tvSelectMonster;
    this.tvSelectTeacher = tvSelectTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCharacterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharacterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the optional parent only shapes the root's layout params.
    // Attaching happens through addView, which throws NullPointerException when attachToParent is
    // true and the parent is null.
    View root = inflater.inflate(R.layout.dialog_character_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharacterSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just missed. The
      // checks run in the order of the fields. If cl_panel and iv_mom_card are present but
      // iv_mom_play is missing, the block is left with id = R.id.iv_mom_play, and the eight later
      // lookups are skipped.
      id = R.id.cl_panel;
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.iv_mom_card;
      ImageView ivMomCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMomCard == null) {
        break missingId;
      }

      id = R.id.iv_mom_play;
      ImageView ivMomPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMomPlay == null) {
        break missingId;
      }

      id = R.id.iv_monster_card;
      ImageView ivMonsterCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMonsterCard == null) {
        break missingId;
      }

      id = R.id.iv_monster_play;
      ImageView ivMonsterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMonsterPlay == null) {
        break missingId;
      }

      id = R.id.iv_teacher_card;
      ImageView ivTeacherCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherCard == null) {
        break missingId;
      }

      id = R.id.iv_teacher_play;
      ImageView ivTeacherPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPlay == null) {
        break missingId;
      }

      // Like each lookup here, this searches the whole tree under the root by id, so a view nested
      // inside another looked-up container is still found directly.
      id = R.id.ll_cards;
      LinearLayout llCards = ViewBindings.findChildViewById(rootView, id);
      if (llCards == null) {
        break missingId;
      }

      id = R.id.tv_select_mom;
      TextView tvSelectMom = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMom == null) {
        break missingId;
      }

      id = R.id.tv_select_monster;
      TextView tvSelectMonster = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMonster == null) {
        break missingId;
      }

      id = R.id.tv_select_teacher;
      TextView tvSelectTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeacher == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogCharacterSelectionBinding((ConstraintLayout) rootView, clPanel, ivMomCard,
          ivMomPlay, ivMonsterCard, ivMonsterPlay, ivTeacherCard, ivTeacherPlay, llCards,
          tvSelectMom, tvSelectMonster, tvSelectTeacher);
    }
    // Resolves the id held at the break to its resource name, so the message names a view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a view fails at bind time rather than later, when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
