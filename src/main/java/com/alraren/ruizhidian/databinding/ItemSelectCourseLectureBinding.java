/*
 * Wraps an inflated item_select_course_lecture layout: a ConstraintLayout root with a type
 * container, logo and select images, a live-status view, and time and title text. Both inflate
 * overloads create the tree without letting the inflater attach it, then hand it to bind. bind
 * requires all six children, so callers get either a complete holder or an exception naming the
 * first absent view.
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
import com.alraren.ruizhidian.view.LiveStatusLayout;

public final class ItemSelectCourseLectureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTypeContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LiveStatusLayout lslLive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectCourseLectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTypeContainer, @NonNull ImageView ivLogo, @NonNull ImageView ivSelect,
      @NonNull LiveStatusLayout lslLive, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTypeContainer = flTypeContainer;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.lslLive = lslLive;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCourseLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCourseLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_course_lecture, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCourseLectureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The six lookups follow a fixed order and stop at the first null. Their id names mix
      // snake_case and camelCase, and each must match the layout's id exactly as spelled.
      id = R.id.fl_type_container;
      FrameLayout flTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTypeContainer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lsl_live;
      // The generic lookup casts at this assignment, so a view of another class under lsl_live
      // throws ClassCastException here rather than being reported as missing.
      LiveStatusLayout lslLive = ViewBindings.findChildViewById(rootView, id);
      if (lslLive == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Construction happens only once every lookup has passed, and the root cast to
      // ConstraintLayout is deferred to this point.
      return new ItemSelectCourseLectureBinding((ConstraintLayout) rootView, flTypeContainer, ivLogo,
          ivSelect, lslLive, tvTime, tvTitle);
    }
    // This is reached only by a break, with id holding the first absent view. For example, it is
    // R.id.tvTime when the four earlier views exist, and getResourceName turns it into a
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
