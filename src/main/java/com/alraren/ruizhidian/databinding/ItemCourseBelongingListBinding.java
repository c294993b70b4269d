/*
 * Binds the item_course_belonging_list layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up six child views by id and wraps them, with the root, in
 * one object whose fields are final. Callers read the public fields to fill in the item and use
 * getRoot for the ConstraintLayout itself. The constructor is private, so inflate and bind are the
 * only ways to get an instance, and every instance holds all six views.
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
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCourseBelongingListBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it is given to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumTextView ivCoursePrice;

  @NonNull
  public final TextView ivPackageDesc;

  @NonNull
  public final RCImageView ivPackageIcon;

  @NonNull
  public final TextView ivPackageTitle;

  @NonNull
  public final TextView tvTaokeTag;

  @NonNull
  public final TextView tvZoneTag;

  private ItemCourseBelongingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumTextView ivCoursePrice, @NonNull TextView ivPackageDesc,
      @NonNull RCImageView ivPackageIcon, @NonNull TextView ivPackageTitle,
      @NonNull TextView tvTaokeTag, @NonNull TextView tvZoneTag) {
    this.rootView = rootView;
    this.ivCoursePrice = ivCoursePrice;
    this.ivPackageDesc = ivPackageDesc;
    this.ivPackageIcon = ivPackageIcon;
    this.ivPackageTitle = ivPackageTitle;
    this.tvTaokeTag = tvTaokeTag;
    this.tvZoneTag = tvZoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBelongingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBelongingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // inflater returns the layout root rather than the parent; the view is added by hand below.
    // Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_course_belonging_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBelongingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and each id is stored before its search. If
      // ivCoursePrice and ivPackageDesc are found but ivPackageIcon is not, id is
      // R.id.ivPackageIcon at the break, the message names it, and the last three ids are never
      // searched.
      id = R.id.ivCoursePrice;
      NumTextView ivCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePrice == null) {
        break missingId;
      }

      id = R.id.ivPackageDesc;
      TextView ivPackageDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageDesc == null) {
        break missingId;
      }

      id = R.id.ivPackageIcon;
      RCImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.ivPackageTitle;
      TextView ivPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_taoke_tag;
      TextView tvTaokeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaokeTag == null) {
        break missingId;
      }

      id = R.id.tv_zone_tag;
      TextView tvZoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTag == null) {
        break missingId;
      }

      return new ItemCourseBelongingListBinding((ConstraintLayout) rootView, ivCoursePrice,
          ivPackageDesc, ivPackageIcon, ivPackageTitle, tvTaokeTag, tvZoneTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
