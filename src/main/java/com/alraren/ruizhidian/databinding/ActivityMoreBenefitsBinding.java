/*
 * Binds the activity_more_benefits layout, whose root is a NestedScrollView. inflate builds the
 * tree and bind finds seven required views by ID: a buy button, course name, two time texts, a
 * list and two inner layouts. bind builds the instance only when all seven are present, because
 * the constructor is private and called from nowhere else. A missing view makes bind throw a
 * NullPointerException naming the first ID it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityMoreBenefitsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, not a plain layout, so getRoot returns that type and callers
   * get the scroll container itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.buy_status; each field below likewise comes from an ID with a different name,
   * for example recyclerView from R.id.rv.
   */
  @NonNull
  public final Button buyStatusButton;

  /**
   * Declared as AppCompatTextView, so the view under course_name must be an AppCompatTextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView courseNameText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  private ActivityMoreBenefitsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buyStatus, @NonNull AppCompatTextView courseName, @NonNull TextView endTime,
      @NonNull RecyclerView rv, @NonNull TextView time, @NonNull LinearLayout topLayout,
      @NonNull ConstraintLayout totalLayout) {
    this.rootView = rootView;
    this.buyStatusButton = buyStatus;
    this.courseNameText = courseName;
    this.endTimeText = endTime;
    this.recyclerView = rv;
    this.timeText = time;
    this.topLayout = topLayout;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the branch below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_more_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // The IDs are checked in this order; with both buy_status and time missing, the error names
      // buy_status.
      id = R.id.buy_status;
      Button buyStatus = ViewBindings.findChildViewById(rootView, id);
      if (buyStatus == null) {
        break missingId;
      }

      id = R.id.course_name;
      AppCompatTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // topLayout and totalLayout are IDs of views inside the tree and are not the root, which the
      // cast below takes from rootView.
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView; any other root throws
      // ClassCastException after all seven lookups pass.
      return new ActivityMoreBenefitsBinding((NestedScrollView) rootView, buyStatus, courseName,
          endTime, rv, time, topLayout, totalLayout);
    }
    // id was assigned just before the failed lookup, so the resource name reported is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
