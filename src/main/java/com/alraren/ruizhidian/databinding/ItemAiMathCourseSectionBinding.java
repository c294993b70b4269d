/*
 * Binds the views of the item_ai_math_course_section layout to typed fields, either from a fresh
 * inflation or from an existing view tree. Both inflate overloads end in bind. bind looks up ten
 * child views by id in a fixed order and hands them to the private constructor, so every instance
 * holds all ten non-null references. A lookup that comes back null stops the sequence and raises a
 * NullPointerException naming the missing id. Instances share nothing, and the class keeps no
 * other state.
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

public final class ItemAiMathCourseSectionBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way to build an instance, and each field is set only after its
   * lookup has succeeded.
   */
  private ItemAiMathCourseSectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAiMathCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMathCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and passing parent only lets it build layout params
    // for the root. Because the attach is done by hand below, the inflater returns the layout root
    // itself, which is what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_ai_math_course_section, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMathCourseSectionBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the exception below.
    int id;
    missingId: {
      // Each step stores its id before searching, so on a break id holds the first view not found
      // in this order; the later ids are never checked.
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // Example: a layout that has bottom_line_view but lacks bottom_view breaks at this second
      // step, with id left at R.id.bottom_view.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.download_state_layout;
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

      return new ItemAiMathCourseSectionBinding((ConstraintLayout) rootView, bottomLineView,
          bottomView, downloadStateLayout, indexView, tagView, titleView, topLineView, tvDate,
          tvLiveStatus, tvTryLearn);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like <package>:id/bottom_view. An id with no matching resource makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
