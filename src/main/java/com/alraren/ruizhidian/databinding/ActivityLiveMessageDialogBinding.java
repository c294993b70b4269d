/*
 * Wraps the live-message dialog layout, whose root is a LinearLayout, and exposes its icon
 * ImageView and two TextViews as final fields. Both inflate overloads end in bind, which looks up
 * each child by ID and either builds the object or throws naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityLiveMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveMessageIcon;

  @NonNull
  public final TextView pushContent;

  @NonNull
  public final TextView pushTitle;

  private ActivityLiveMessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveMessageIcon, @NonNull TextView pushContent,
      @NonNull TextView pushTitle) {
    this.rootView = rootView;
    this.liveMessageIcon = liveMessageIcon;
    this.pushContent = pushContent;
    this.pushTitle = pushTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching happens
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view; when several
    // are absent, the earliest in this order is reported.
    missingId: {
      id = R.id.liveMessageIcon;
      ImageView liveMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveMessageIcon == null) {
        break missingId;
      }

      id = R.id.pushContent;
      TextView pushContent = ViewBindings.findChildViewById(rootView, id);
      if (pushContent == null) {
        break missingId;
      }

      id = R.id.pushTitle;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      return new ActivityLiveMessageDialogBinding((LinearLayout) rootView, liveMessageIcon,
          pushContent, pushTitle);
    }
    // Gives a name such as com.alraren.ruizhidian:id/pushTitle, so a missing pushTitle yields that
    // text after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
