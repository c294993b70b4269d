/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding root, and captures one ImageView and seven TextViews found beneath it.
 * inflate adds the layout's views to the parent and then hands that parent to bind. bind looks up
 * every required id in a fixed order and either builds the binding or throws with the first id it
 * could not find. The binding holds only view references and keeps no other state.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutTodayPerformanceBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when built through inflate this is the parent group, not a
   * view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clockInIv;

  @NonNull
  public final TextView tvClockInDays;

  @NonNull
  public final TextView tvDoneLecture;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvStudyDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private LayoutTodayPerformanceBinding(@NonNull View rootView, @NonNull ImageView clockInIv,
      @NonNull TextView tvClockInDays, @NonNull TextView tvDoneLecture, @NonNull TextView tvGrade,
      @NonNull TextView tvRankNum, @NonNull TextView tvRanking, @NonNull TextView tvStudyDuration,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clockInIv = clockInIv;
    this.tvClockInDays = tvClockInDays;
    this.tvDoneLecture = tvDoneLecture;
    this.tvGrade = tvGrade;
    this.tvRankNum = tvRankNum;
    this.tvRanking = tvRanking;
    this.tvStudyDuration = tvStudyDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory because the layout's views are added to it and it is then returned as
   * the root.
   */
  @NonNull
  public static LayoutTodayPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so they
    // can be found from parent in the next step.
    inflater.inflate(R.layout.layout_today_performance, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTodayPerformanceBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so when the block is left early it names the
    // view that was missing.
    int id;
    // Each null result breaks out of this block; a root lacking tvGrade, for example, stops after
    // four lookups and never reaches the constructor.
    missingId: {
      id = R.id.clockInIv;
      ImageView clockInIv = ViewBindings.findChildViewById(rootView, id);
      if (clockInIv == null) {
        break missingId;
      }

      id = R.id.tvClockInDays;
      TextView tvClockInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInDays == null) {
        break missingId;
      }

      id = R.id.tvDoneLecture;
      TextView tvDoneLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneLecture == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tvRanking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tvStudyDuration;
      TextView tvStudyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTodayPerformanceBinding(rootView, clockInIv, tvClockInDays, tvDoneLecture,
          tvGrade, tvRankNum, tvRanking, tvStudyDuration, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as NullPointerException rather than left as a null field, so every
    // public field is non-null once a binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
