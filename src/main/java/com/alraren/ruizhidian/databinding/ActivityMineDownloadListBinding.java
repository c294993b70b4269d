/*
 * Binds the activity_mine_download_list layout, a LinearLayout holding a course list and a storage
 * text. inflate builds the tree and bind fetches the two views by ID. bind builds the instance
 * only when both are found, and otherwise throws a NullPointerException naming the missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityMineDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseList;

  /**
   * Comes from R.id.tv_storage_capacity, though the field is named storageText.
   */
  @NonNull
  public final TextView storageText;

  private ActivityMineDownloadListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseList, @NonNull TextView tvStorageCapacity) {
    this.rootView = rootView;
    this.courseList = rvCourseList;
    this.storageText = tvStorageCapacity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it without attaching; the addView
    // below is what attaches.
    View root = inflater.inflate(R.layout.activity_mine_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names rv_course_list.
      id = R.id.rv_course_list;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_storage_capacity;
      TextView tvStorageCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageCapacity == null) {
        break missingId;
      }

      // The cast requires the layout's root element to stay a LinearLayout.
      return new ActivityMineDownloadListBinding((LinearLayout) rootView, rvCourseList,
          tvStorageCapacity);
    }
    // Turns the numeric ID into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
