/*
 * Binds a study-history item with a MagicLayout root, an RCImageView logo and two TextViews. Both
 * inflate overloads load item_study_history and delegate to bind. bind resolves the three children
 * in order and throws with the failing id's resource name if one is absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemStudyHistoryBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  /**
   * Typed as RCImageView, so if the layout places a plain ImageView at iv_logo, the assignment
   * from findChildViewById in bind fails with a ClassCastException.
   */
  @NonNull
  public final RCImageView ivLogo;

  @NonNull
  public final TextView tvCourseDetail;

  @NonNull
  public final TextView tvTitleView;

  private ItemStudyHistoryBinding(@NonNull MagicLayout rootView, @NonNull RCImageView ivLogo,
      @NonNull TextView tvCourseDetail, @NonNull TextView tvTitleView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCourseDetail = tvCourseDetail;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. With attach false, the inflater
    // returns the item's own root, which bind expects to be a MagicLayout.
    View root = inflater.inflate(R.layout.item_study_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. The checks run iv_logo, then tv_course_detail, then
    // tv_title_view, so a layout missing both text views reports tv_course_detail.
    int id;
    missingId: {
      id = R.id.iv_logo;
      RCImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_course_detail;
      TextView tvCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      TextView tvTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleView == null) {
        break missingId;
      }

      return new ItemStudyHistoryBinding((MagicLayout) rootView, ivLogo, tvCourseDetail,
          tvTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
