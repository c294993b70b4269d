/*
 * Binds the item_pre_course_settlement layout. It holds the gift item's icon, prices and title,
 * plus a RecyclerView and an extra text view, all under a ConstraintLayout root. inflate creates
 * the tree and hands it to bind. bind looks up the six children in a fixed order and stops at the
 * first one that is absent, throwing an exception with that id's resource name. On success, every
 * public field points into the one view tree returned by getRoot.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemPreCourseSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the root because the layout id belongs to the
   * root view.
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

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final TextView tvPreCourseNoJoin;

  private ItemPreCourseSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPreCourse, @NonNull RCImageView ivPreCourseIcon,
      @NonNull NumTextView ivPreCourseInvalidPrice, @NonNull NumTextView ivPreCoursePrice,
      @NonNull TextView ivPreCourseTitle, @NonNull RecyclerView recyclerViewCard,
      @NonNull TextView tvPreCourseNoJoin) {
    this.rootView = rootView;
    this.itemPreCourse = itemPreCourse;
    this.ivPreCourseIcon = ivPreCourseIcon;
    this.ivPreCourseInvalidPrice = ivPreCourseInvalidPrice;
    this.ivPreCoursePrice = ivPreCoursePrice;
    this.ivPreCourseTitle = ivPreCourseTitle;
    this.recyclerViewCard = recyclerViewCard;
    this.tvPreCourseNoJoin = tvPreCourseNoJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreCourseSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreCourseSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent, so bind
    // always receives the layout's own root. The parent still supplies the layout params, and
    // attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pre_course_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreCourseSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported below.
    int id;
    missingId: {
      // The root is cast before any child is looked up, so a root of the wrong type fails with
      // ClassCastException before a missing child would be reported.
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

      // The RecyclerView is only located here. Its adapter and layout manager are not set in this
      // class, so whoever uses the binding has to configure them.
      id = R.id.recyclerViewCard;
      RecyclerView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.tvPreCourseNoJoin;
      TextView tvPreCourseNoJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCourseNoJoin == null) {
        break missingId;
      }

      return new ItemPreCourseSettlementBinding((ConstraintLayout) rootView, itemPreCourse,
          ivPreCourseIcon, ivPreCourseInvalidPrice, ivPreCoursePrice, ivPreCourseTitle,
          recyclerViewCard, tvPreCourseNoJoin);
    }
    // id still holds the value assigned just before the failed lookup. If both the title and the
    // RecyclerView were missing, only the title would be named, because the title is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
