/*
 * Binds the views of the item_last_study layout, a recently studied entry with an icon, a logo,
 * two text labels and a divider, to typed fields. The inflate methods build the layout and pass
 * its root to bind. bind looks up five required children in order and builds the holder only if
 * all exist. Otherwise it throws, naming the first missing id. The root is cast to MagicLayout
 * only at the end.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.MagicLayout;

public final class ItemLastStudyBinding implements ViewBinding {
  @NonNull
  private final MagicLayout rootView;

  @NonNull
  public final ImageView studyIcon;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, because bind looks it up without a narrower type.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Private; only bind constructs instances, after all five views are found.
   */
  private ItemLastStudyBinding(@NonNull MagicLayout rootView, @NonNull ImageView ivLastStudyIcon,
      @NonNull ImageView ivLogo, @NonNull TextView tvSectionName, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.studyIcon = ivLastStudyIcon;
    this.logo = ivLogo;
    this.sectionName = tvSectionName;
    this.title = tvTitle;
    this.dividerLine = viewLine;
  }

  @Override
  @NonNull
  public MagicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, which keeps the returned view as the item root for
    // bind.
    View root = inflater.inflate(R.layout.item_last_study, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastStudyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The first null lookup ends the block with its own id. Example: if both image views are found
    // and tv_section_name is null, id equals R.id.tv_section_name, and tv_title and view_line are
    // not looked up.
    missingId: {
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

      // The MagicLayout cast runs after all lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ItemLastStudyBinding((MagicLayout) rootView, ivLastStudyIcon, ivLogo,
          tvSectionName, tvTitle, viewLine);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
