/*
 * Holds typed references to the views of the item_complete_course_ranking_mine layout, so callers
 * can read and set them without repeated lookups. Either inflate overload creates the layout and
 * passes its root to bind, which can also be called on a view that is already inflated. bind looks
 * up each required child by id in a fixed order and stops at the first one absent; otherwise it
 * builds the instance through the private constructor. The root must be a ConstraintLayout, and
 * that same object also fills rankingMineParent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ItemCompleteCourseRankingMineBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind stores the same object here as in
   * rankingMineParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRanking;

  @NonNull
  public final ImageView ivHeadPortraitMine;

  @NonNull
  public final ImageView ivNumMine;

  @NonNull
  public final TextView mineTagTv;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout rankingMineParent;

  @NonNull
  public final TextView tvClockInDaysMine;

  @NonNull
  public final TextView tvCompleteNumMine;

  @NonNull
  public final TextView tvNameMine;

  @NonNull
  public final TextView tvNumMine;

  /**
   * Private, so an instance exists only after bind has found every view; it stores the arguments
   * without checking them.
   */
  private ItemCompleteCourseRankingMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRanking, @NonNull ImageView ivHeadPortraitMine,
      @NonNull ImageView ivNumMine, @NonNull TextView mineTagTv,
      @NonNull ConstraintLayout rankingMineParent, @NonNull TextView tvClockInDaysMine,
      @NonNull TextView tvCompleteNumMine, @NonNull TextView tvNameMine,
      @NonNull TextView tvNumMine) {
    this.rootView = rootView;
    this.flRanking = flRanking;
    this.ivHeadPortraitMine = ivHeadPortraitMine;
    this.ivNumMine = ivNumMine;
    this.mineTagTv = mineTagTv;
    this.rankingMineParent = rankingMineParent;
    this.tvClockInDaysMine = tvClockInDaysMine;
    this.tvCompleteNumMine = tvCompleteNumMine;
    this.tvNameMine = tvNameMine;
    this.tvNumMine = tvNumMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemCompleteCourseRankingMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteCourseRankingMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params and attaching
    // happens afterwards. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_complete_course_ranking_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteCourseRankingMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set just before each search, so after any break it holds the id that was not found.
    // The return inside the block is the only exit that skips the throw.
    missingId: {
      id = R.id.flRanking;
      FrameLayout flRanking = ViewBindings.findChildViewById(rootView, id);
      if (flRanking == null) {
        break missingId;
      }

      id = R.id.ivHeadPortraitMine;
      ImageView ivHeadPortraitMine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortraitMine == null) {
        break missingId;
      }

      id = R.id.ivNumMine;
      ImageView ivNumMine = ViewBindings.findChildViewById(rootView, id);
      if (ivNumMine == null) {
        break missingId;
      }

      id = R.id.mineTagTv;
      TextView mineTagTv = ViewBindings.findChildViewById(rootView, id);
      if (mineTagTv == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout rankingMineParent = (ConstraintLayout) rootView;

      id = R.id.tvClockInDaysMine;
      TextView tvClockInDaysMine = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInDaysMine == null) {
        break missingId;
      }

      id = R.id.tvCompleteNumMine;
      TextView tvCompleteNumMine = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNumMine == null) {
        break missingId;
      }

      id = R.id.tvNameMine;
      TextView tvNameMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMine == null) {
        break missingId;
      }

      id = R.id.tvNumMine;
      TextView tvNumMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMine == null) {
        break missingId;
      }

      return new ItemCompleteCourseRankingMineBinding((ConstraintLayout) rootView, flRanking,
          ivHeadPortraitMine, ivNumMine, mineTagTv, rankingMineParent, tvClockInDaysMine,
          tvCompleteNumMine, tvNameMine, tvNumMine);
    }
    // getResourceName gives a package:type/entry form, so a missing tvNameMine produces a message
    // ending in id/tvNameMine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
