/*
 * Binds item_camp_detail_scheduler, a LinearLayout with a bottom line view and three TextViews for
 * the time title, time and persons, to typed fields. inflate builds the tree and passes it to
 * bind. bind looks up the four children in a fixed order and throws NullPointerException naming
 * the first id it cannot find.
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

public final class ItemCampDetailSchedulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type carrying R.id.item_scheduler_bottom_line satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Looked up with R.id.item_tv_scheduler_persons. The time and time-title fields use the matching
   * item_tv_scheduler ids, the same three that ItemCampSchedulerBinding resolves.
   */
  @NonNull
  public final TextView personsText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTitleText;

  private ItemCampDetailSchedulerBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView personsText, @NonNull TextView timeText,
      @NonNull TextView timeTitleText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.personsText = personsText;
    this.timeText = timeText;
    this.timeTitleText = timeTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampDetailSchedulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampDetailSchedulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The view joins parent solely through the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camp_detail_scheduler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampDetailSchedulerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both the bottom line and the persons text are absent, the message names
    // item_scheduler_bottom_line, because it is checked first.
    missingId: {
      id = R.id.item_scheduler_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new ItemCampDetailSchedulerBinding((LinearLayout) rootView, bottomLine, personsText,
          timeText, timeTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
