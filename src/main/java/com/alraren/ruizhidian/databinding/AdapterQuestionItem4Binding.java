/*
 * Binds the adapter_question_item4 layout, a ConstraintLayout root that also serves as videoLayout
 * and holds an icon, a play icon, a time text and a titleName text. inflate builds the tree and
 * calls bind, which looks up the four children in order. It aborts with a NullPointerException
 * naming the first missing ID, and only after all four are found does it take videoLayout from the
 * root. Callers use the public fields to populate one item.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterQuestionItem4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleName;

  /**
   * Refers to the root view itself, not to a child, so changes made through it affect the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  private AdapterQuestionItem4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull ImageView playIcon, @NonNull TextView time,
      @NonNull TextView titleName, @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.playIcon = playIcon;
    this.time = time;
    this.titleName = titleName;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, when given, only supplies the LayoutParams type for the
    // root.
    View root = inflater.inflate(R.layout.adapter_question_item4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionItem4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if both icon and time are missing, the message names icon,
      // since the block is left at the first failure.
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Assigned after all lookups, so a wrong root type is only detected, as a
      // ClassCastException, once every child was found.
      ConstraintLayout videoLayout = (ConstraintLayout) rootView;

      return new AdapterQuestionItem4Binding((ConstraintLayout) rootView, icon, playIcon, time,
          titleName, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
