/*
 * Binds the views of layout_video_list_control, a FrameLayout holding a back button, a
 * CustomSeekBar and two text views for a video's title and description. inflate creates the root
 * and forwards it to bind, which resolves the four children by id in order. bind then builds the
 * holder, or throws naming the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CustomSeekBar;

public final class LayoutVideoListControlBinding implements ViewBinding {
  /**
   * This is the same FrameLayout that getRoot returns; bind casts its argument to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomSeekBar sbVerticalScreenSeekBar;

  @NonNull
  public final TextView tvVideoDescribe;

  @NonNull
  public final TextView tvVideoTitle;

  private LayoutVideoListControlBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomSeekBar sbVerticalScreenSeekBar, @NonNull TextView tvVideoDescribe,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.sbVerticalScreenSeekBar = sbVerticalScreenSeekBar;
    this.tvVideoDescribe = tvVideoDescribe;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoListControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoListControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params. addView then
    // attaches the root when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_video_list_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoListControlBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. For example, if iv_back and the seek bar are
    // found but tv_video_describe is not, the message names tv_video_describe and tv_video_title
    // is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sb_vertical_screen_seek_bar;
      CustomSeekBar sbVerticalScreenSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbVerticalScreenSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_video_describe;
      TextView tvVideoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescribe == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new LayoutVideoListControlBinding((FrameLayout) rootView, ivBack, sbVerticalScreenSeekBar,
          tvVideoDescribe, tvVideoTitle);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
