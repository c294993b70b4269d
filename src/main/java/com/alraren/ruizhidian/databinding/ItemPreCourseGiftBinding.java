/*
 * Holds typed references to the views of the item_pre_course_gift layout: a ConstraintLayout root,
 * an icon, two price labels and a title. Both inflate overloads build the view tree and pass it to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each child by id and
 * then builds the instance. If a child is missing, bind throws an exception that names that id, so
 * no partly filled binding is returned.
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

public final class ItemPreCourseGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so the root is reachable through its own layout id as well
   * as through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemPreCourse;

  @NonNull
  public final RCImageView ivPreCourseIcon;

  @NonNull
  public final NumTextView ivPreCourseInvalidPrice;

  @NonNull
  public final NumTextView ivPreCoursePrice;

  @NonNull
  public final TextView ivPreCourseTitle;

  private ItemPreCourseGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPreCourse, @NonNull RCImageView ivPreCourseIcon,
      @NonNull NumTextView ivPreCourseInvalidPrice, @NonNull NumTextView ivPreCoursePrice,
      @NonNull TextView ivPreCourseTitle) {
    this.rootView = rootView;
    this.itemPreCourse = itemPreCourse;
    this.ivPreCourseIcon = ivPreCourseIcon;
    this.ivPreCourseInvalidPrice = ivPreCourseInvalidPrice;
    this.ivPreCoursePrice = ivPreCoursePrice;
    this.ivPreCourseTitle = ivPreCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreCourseGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreCourseGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from it while the returned view stays the item root. The root is then added to the parent by
    // hand when asked. A true attachToParent needs a non-null parent, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.item_pre_course_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreCourseGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported below.
    int id;
    missingId: {
      // The child search does not look at the root itself, so the root's own id entry is filled by
      // a cast. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup runs.
      ConstraintLayout itemPreCourse = (ConstraintLayout) rootView;

      id = R.id.ivPreCourseIcon;
      RCImageView ivPreCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCourseIcon == null) {
        break missingId;
      }

      id = R.id.ivPreCourseInvalidPrice;
      NumTextView ivPreCourseInvalidPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCourseInvalidPrice == null) {
        break missingId;
      }

      id = R.id.ivPreCoursePrice;
      NumTextView ivPreCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCoursePrice == null) {
        break missingId;
      }

      id = R.id.ivPreCourseTitle;
      TextView ivPreCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPreCourseTitle == null) {
        break missingId;
      }

      return new ItemPreCourseGiftBinding((ConstraintLayout) rootView, itemPreCourse,
          ivPreCourseIcon, ivPreCourseInvalidPrice, ivPreCoursePrice, ivPreCourseTitle);
    }
    // This point is reached only through a break, when id holds the first lookup that came back
    // null. For example, a layout without the price view leaves id at R.id.ivPreCoursePrice, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
