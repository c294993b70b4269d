/*
 * Binds the activity_mine_catalog_download_list layout, whose root is a FrameLayout. inflate
 * builds the tree and passes it to bind. bind finds the picture, scroll container, list and name
 * text by ID in a fixed order and builds the instance only when all four exist. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ActivityMineCatalogDownloadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as RCImageView, so the view under iv_course_picture must be that class or a subclass, or
   * the assignment in bind fails at runtime.
   */
  @NonNull
  public final RCImageView coursePicture;

  /**
   * Bound from R.id.nsv_content; the field name is not the ID.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final TextView courseNameText;

  private ActivityMineCatalogDownloadListBinding(@NonNull FrameLayout rootView,
      @NonNull RCImageView ivCoursePicture, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvCatalogList, @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.coursePicture = ivCoursePicture;
    this.contentScroll = nsvContent;
    this.catalogList = rvCatalogList;
    this.courseNameText = tvCourseName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCatalogDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCatalogDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the check below decide, so layout params still come from
    // parent when one is given.
    View root = inflater.inflate(R.layout.activity_mine_catalog_download_list, parent, false);
    // Calls addView on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCatalogDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.iv_course_picture;
      RCImageView ivCoursePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePicture == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_catalog_list;
      RecyclerView rvCatalogList = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogList == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so changing the layout's root element also means changing
      // this class.
      return new ActivityMineCatalogDownloadListBinding((FrameLayout) rootView, ivCoursePicture,
          nsvContent, rvCatalogList, tvCourseName);
    }
    // id still holds the ID whose lookup returned null, because every lookup assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
