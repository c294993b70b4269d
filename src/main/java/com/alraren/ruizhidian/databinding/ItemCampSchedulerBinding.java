/*
 * Binds item_camp_scheduler, a LinearLayout with time-title, time and persons TextViews, to typed
 * fields. inflate builds the tree and passes it to bind. bind resolves the three text views by id
 * and throws NullPointerException naming the first missing one. schedulerParent is the root
 * itself, taken by cast, so it and getRoot() refer to one object.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCampSchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitleText;

  /**
   * Not looked up by id; it holds the cast root view.
   */
  @NonNull
  public final LinearLayout schedulerParent;

  private ItemCampSchedulerBinding(@NonNull LinearLayout rootView, @NonNull TextView personsText,
      @NonNull TextView timeText, @NonNull TextView timeTitleText,
      @NonNull LinearLayout schedulerParent) {
    this.rootView = rootView;
    this.personsText = personsText;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
    this.schedulerParent = schedulerParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and the caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camp_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampSchedulerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Persons is checked before time and time title. With several ids absent, the error
      // therefore names item_tv_scheduler_persons.
      id = R.id.item_tv_scheduler_persons;
      TextView personsText = ViewBindings.findChildViewById(rootView, id);
      if (personsText == null) {
        break missingId;
      }

      id = R.id.item_tv_scheduler_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.item_tv_scheduler_time_title;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      // Cast after all lookups, so missing views are reported before a wrong root type. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout schedulerParent = (LinearLayout) rootView;

      return new ItemCampSchedulerBinding((LinearLayout) rootView, personsText, timeText,
          timeTitleText, schedulerParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
