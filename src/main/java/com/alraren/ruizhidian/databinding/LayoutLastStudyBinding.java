/*
 * Holds a LinearLayout root and seven child views: two plain Views, two ImageViews, a MagicLayout
 * and two TextViews. Both inflate overloads reach bind. bind looks up each child in the same order
 * as the fields and stops at the first missing one, throwing a NullPointerException that names its
 * resource ID. The root is not looked up but cast, so bind accepts only a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class LayoutLastStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind checks only that a view with this ID exists, not its class.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ImageView ivLastStudyIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final MagicLayout mlContent;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private LayoutLastStudyBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineView,
      @NonNull ImageView ivLastStudyIcon, @NonNull ImageView ivLogo,
      @NonNull MagicLayout mlContent, @NonNull TextView tvSectionName, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.ivLastStudyIcon = ivLastStudyIcon;
    this.ivLogo = ivLogo;
    this.mlContent = mlContent;
    this.tvSectionName = tvSectionName;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_last_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastStudyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // If bottom_line_view and iv_last_study_icon are present but iv_logo is absent, id is
    // R.id.iv_logo at the break and the message names it; ml_content and later IDs are not
    // searched.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.iv_last_study_icon;
      ImageView ivLastStudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLastStudyIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ml_content;
      // The assignment casts the result to MagicLayout, so a view of another class under this ID
      // raises ClassCastException rather than the missing-view exception.
      MagicLayout mlContent = ViewBindings.findChildViewById(rootView, id);
      if (mlContent == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed.
      return new LayoutLastStudyBinding((LinearLayout) rootView, bottomLineView, ivLastStudyIcon,
          ivLogo, mlContent, tvSectionName, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
