/*
 * Binds the seven child views of an inflated item_complete_course_ranking layout: a ranking frame,
 * head portrait and number images, and clock-in days, completed count, name and number texts. The
 * inflate overloads inflate the layout and call bind, which checks each child id in a fixed order
 * and only then builds the binding. These ids are camelCase, so the R.id names match the field
 * names exactly.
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
 * A view binding class for the layout <code>item_complete_course_ranking.xml</code>.
 */
public final class ItemCompleteCourseRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRanking;

  @NonNull
  public final ImageView ivHeadPortrait;

  /**
   * An ImageView for the number. tvNum below is a separate required TextView, and bind fails if
   * either is absent.
   */
  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final TextView tvClockInDays;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so bind is the single place instances are made, and only after all seven lookups
   * succeed.
   */
  private ItemCompleteCourseRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRanking, @NonNull ImageView ivHeadPortrait,
      @NonNull ImageView ivNum, @NonNull TextView tvClockInDays, @NonNull TextView tvCompleteNum,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flRanking = flRanking;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivNum = ivNum;
    this.tvClockInDays = tvClockInDays;
    this.tvCompleteNum = tvCompleteNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteCourseRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteCourseRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_complete_course_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteCourseRankingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order flRanking, ivHeadPortrait, ivNum, tvClockInDays, tvCompleteNum,
      // tvName, tvNum, and the first missing one in this order is the one reported.
      id = R.id.flRanking;
      FrameLayout flRanking = ViewBindings.findChildViewById(rootView, id);
      if (flRanking == null) {
        break missingId;
      }

      id = R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.ivNum;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.tvClockInDays;
      TextView tvClockInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInDays == null) {
        break missingId;
      }

      id = R.id.tvCompleteNum;
      TextView tvCompleteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Arguments must stay in the order of the constructor parameters. Four are TextViews and two
      // are ImageViews, so a swap would still compile.
      return new ItemCompleteCourseRankingBinding((ConstraintLayout) rootView, flRanking,
          ivHeadPortrait, ivNum, tvClockInDays, tvCompleteNum, tvName, tvNum);
    }
    // If only tvNum is absent, the six earlier lookups succeed first and the message ends in
    // id/tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
