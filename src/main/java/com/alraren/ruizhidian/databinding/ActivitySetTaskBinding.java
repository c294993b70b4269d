/*
 * Holds the views of the activity_set_task layout. inflate builds the hierarchy and passes its
 * root to bind, which finds eleven child views by id and passes them, with the root, to the
 * private constructor in the same order. The first id that cannot be found stops the lookups and
 * raises a NullPointerException naming it, so every public field of an instance is non-null.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivitySetTaskBinding implements ViewBinding {
  /**
   * The cast root from bind; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ebbinghausLayout;

  @NonNull
  public final LinearLayout requiredLayout;

  @NonNull
  public final RecyclerView lectureList;

  @NonNull
  public final TextView fridayView;

  @NonNull
  public final TextView mondayView;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView saturdayView;

  @NonNull
  public final TextView sundayView;

  @NonNull
  public final TextView thursdayView;

  @NonNull
  public final TextView tuesdayView;

  @NonNull
  public final TextView wednesdayView;

  /**
   * Parameter names follow the layout ids while the fields use longer names: llEbbinghaus fills
   * ebbinghausLayout, rvLecture fills lectureList, and tvNext fills nextView. The day views are
   * listed alphabetically by id, not in weekday order. With eight TextView parameters in a row, a
   * mistake in this order would compile silently.
   */
  private ActivitySetTaskBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEbbinghaus, @NonNull LinearLayout llRequired,
      @NonNull RecyclerView rvLecture, @NonNull TextView tvFriday, @NonNull TextView tvMonday,
      @NonNull TextView tvNext, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.ebbinghausLayout = llEbbinghaus;
    this.requiredLayout = llRequired;
    this.lectureList = rvLecture;
    this.fridayView = tvFriday;
    this.mondayView = tvMonday;
    this.nextView = tvNext;
    this.saturdayView = tvSaturday;
    this.sundayView = tvSunday;
    this.thursdayView = tvThursday;
    this.tuesdayView = tvTuesday;
    this.wednesdayView = tvWednesday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. The
    // parent, if any, only supplies layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.activity_set_task, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the constructor call below casts it.
   */
  @NonNull
  public static ActivitySetTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path. Checks run in the order below,
    // so with several ids missing only the earliest is named.
    missingId: {
      id = R.id.llEbbinghaus;
      LinearLayout llEbbinghaus = ViewBindings.findChildViewById(rootView, id);
      if (llEbbinghaus == null) {
        break missingId;
      }

      id = R.id.llRequired;
      LinearLayout llRequired = ViewBindings.findChildViewById(rootView, id);
      if (llRequired == null) {
        break missingId;
      }

      id = R.id.rvLecture;
      RecyclerView rvLecture = ViewBindings.findChildViewById(rootView, id);
      if (rvLecture == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ActivitySetTaskBinding((FrameLayout) rootView, llEbbinghaus, llRequired, rvLecture,
          tvFriday, tvMonday, tvNext, tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // Example: if only tvWednesday is missing, every earlier check passes and id still holds
    // R.id.tvWednesday when the break happens. The message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
