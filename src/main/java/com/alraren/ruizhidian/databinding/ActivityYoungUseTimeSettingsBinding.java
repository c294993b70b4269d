/*
 * Binds the young use time settings layout: a LinearLayout root holding cancel and confirm text
 * views and start and end time rows, each with a text view. inflate builds the tree and passes it
 * to bind, which looks up each child by ID in a fixed order and fails on the first one absent, so
 * a returned binding has all six children non-null.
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

/**
 * A view binding for {@code activity_young_use_time_settings.xml} layout.
 */
public final class ActivityYoungUseTimeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout endTimeLl;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout startTimeLl;

  @NonNull
  public final TextView startTimeTv;

  private ActivityYoungUseTimeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull LinearLayout endTimeLl,
      @NonNull TextView endTimeTv, @NonNull LinearLayout startTimeLl,
      @NonNull TextView startTimeTv) {
    this.root = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.endTimeLl = endTimeLl;
    this.endTimeTv = endTimeTv;
    this.startTimeLl = startTimeLl;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYoungUseTimeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungUseTimeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for it; attaching is left to
    // the flag below, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_young_use_time_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungUseTimeSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds that lookup's ID; the success path returns from inside the block.
    missingId: {
      id = R.id.cancelTv;
      // findChildViewById searches the root's descendants, not the root itself; assigning its
      // generic result to TextView means a view of another class under this ID fails with
      // ClassCastException rather than the missing-view error.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.endTimeLl;
      LinearLayout endTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLl == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeLl;
      LinearLayout startTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLl == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      return new ActivityYoungUseTimeSettingsBinding((LinearLayout) rootView, cancelTv, confirmTv,
          endTimeLl, endTimeTv, startTimeLl, startTimeTv);
    }
    // Example: if cancelTv and confirmTv are found but endTimeLl is not, id equals R.id.endTimeLl,
    // and the message ends with its name in package:id/endTimeLl form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
