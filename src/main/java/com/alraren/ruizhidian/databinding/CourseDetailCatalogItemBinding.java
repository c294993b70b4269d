/*
 * Binds the course_detail_catalog_item layout: ten required child views, one of them a
 * DownloadStateLayout, plus the ConstraintLayout root. Callers either use inflate, which inflates
 * the layout detached and then binds it, or bind a root they already have. bind checks the ten ids
 * one by one in declaration order and stops at the first one absent from the tree, reporting it by
 * name in a NullPointerException. Only when all ten are found does it build the binding.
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
import com.alraren.ruizhidian.view.DownloadStateLayout;

public final class CourseDetailCatalogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final DownloadStateLayout downloadStateLayout;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final ImageView tagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTryLearn;

  private CourseDetailCatalogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull View bottomView,
      @NonNull DownloadStateLayout downloadStateLayout, @NonNull TextView indexView,
      @NonNull ImageView tagView, @NonNull TextView titleView, @NonNull View topLineView,
      @NonNull TextView tvDate, @NonNull TextView tvLiveStatus, @NonNull TextView tvTryLearn) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.bottomView = bottomView;
    this.downloadStateLayout = downloadStateLayout;
    this.indexView = indexView;
    this.tagView = tagView;
    this.titleView = titleView;
    this.topLineView = topLineView;
    this.tvDate = tvDate;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTryLearn = tvTryLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment is done separately with addView.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.course_detail_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCatalogItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks out with id still set to
    // the id just searched.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
      // findChildViewById returns its result typed by the assignment, so a view of another class
      // under this id throws ClassCastException here rather than breaking out.
      DownloadStateLayout downloadStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateLayout == null) {
        break missingId;
      }

      id = R.id.index_view;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_try_learn;
      TextView tvTryLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvTryLearn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new CourseDetailCatalogItemBinding((ConstraintLayout) rootView, bottomLineView,
          bottomView, downloadStateLayout, indexView, tagView, titleView, topLineView, tvDate,
          tvLiveStatus, tvTryLearn);
    }
    // The thrown message carries the resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
