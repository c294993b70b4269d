/*
 * Binds the views of the item_course_task layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds eight required children in a fixed order, then either builds the holder or throws, naming
 * the first id it could not find. The root must be a ConstraintLayout, since bind casts to it, and
 * the fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCourseTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doneIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout toadyLeaveLayout;

  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseType;

  @NonNull
  public final TextView doneTips;

  @NonNull
  public final ImageView extraIcon;

  /**
   * Field names differ from the layout ids: ivDone becomes doneIcon, llToadyLeave becomes
   * toadyLeaveLayout, rvCatalogList becomes catalogList, and the view whose id is view becomes
   * extraIcon.
   */
  private ItemCourseTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDone,
      @NonNull ImageView ivMore, @NonNull LinearLayout llToadyLeave,
      @NonNull RecyclerView rvCatalogList, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseType, @NonNull TextView tvDoneTips, @NonNull ImageView view) {
    this.rootView = rootView;
    this.doneIcon = ivDone;
    this.moreIcon = ivMore;
    this.toadyLeaveLayout = llToadyLeave;
    this.catalogList = rvCatalogList;
    this.courseName = tvCourseName;
    this.courseType = tvCourseType;
    this.doneTips = tvDoneTips;
    this.extraIcon = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself rather than parent, which
    // is what bind needs, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_course_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. For example, if ivDone is found
      // but ivMore is not, id still holds R.id.ivMore when the block is left.
      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llToadyLeave;
      LinearLayout llToadyLeave = ViewBindings.findChildViewById(rootView, id);
      if (llToadyLeave == null) {
        break missingId;
      }

      id = R.id.rvCatalogList;
      RecyclerView rvCatalogList = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogList == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCourseType;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tvDoneTips;
      TextView tvDoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTips == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemCourseTaskBinding((ConstraintLayout) rootView, ivDone, ivMore, llToadyLeave,
          rvCatalogList, tvCourseName, tvCourseType, tvDoneTips, view);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
