/*
 * Wraps an inflated item_select_course layout whose ConstraintLayout root also serves as
 * clCourseSelectParent, next to an icon and three text views for add, count and title. Inflation
 * funnels into bind, which casts the root, resolves the four children in a fixed order and builds
 * the holder only when each one is found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemSelectCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same view object as rootView, because bind takes it from the root itself.
   */
  @NonNull
  public final ConstraintLayout clCourseSelectParent;

  @NonNull
  public final RCImageView ivCourseIcon;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCourseNum;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemSelectCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseSelectParent, @NonNull RCImageView ivCourseIcon,
      @NonNull TextView tvAdd, @NonNull TextView tvCourseNum, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.clCourseSelectParent = clCourseSelectParent;
    this.ivCourseIcon = ivCourseIcon;
    this.tvAdd = tvAdd;
    this.tvCourseNum = tvCourseNum;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCourseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // No id lookup is needed because this view is the root. The cast runs before any child
      // check, so a root of another type throws ClassCastException before a missing child could be
      // reported.
      ConstraintLayout clCourseSelectParent = (ConstraintLayout) rootView;

      // Lookups stop at the first null. With ivCourseIcon present but tvAdd and tvCourseNum both
      // absent, id stays at R.id.tvAdd and only that name reaches the message.
      id = R.id.ivCourseIcon;
      RCImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCourseNum;
      TextView tvCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as clCourseSelectParent.
      return new ItemSelectCourseBinding((ConstraintLayout) rootView, clCourseSelectParent,
          ivCourseIcon, tvAdd, tvCourseNum, tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
