/*
 * Binds item_course_package_video, rooted at a ConstraintLayout, to five typed child views: a
 * description, an icon, a title, a tag layout and a time label. Inflating goes through inflate,
 * which always calls bind. bind can also be called on a view that is already inflated. Lookups run
 * in a fixed order and the first absent view ends binding with an error naming it. Otherwise the
 * private constructor receives all five references.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TagLinearLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCoursePackageVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoDescText;

  @NonNull
  public final RCImageView videoIcon;

  @NonNull
  public final TextView videoTitleText;

  @NonNull
  public final TagLinearLayout videoTagLayout;

  @NonNull
  public final TextView videoTimeText;

  private ItemCoursePackageVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoDescText, @NonNull RCImageView videoIcon,
      @NonNull TextView videoTitleText, @NonNull TagLinearLayout videoTagLayout,
      @NonNull TextView videoTimeText) {
    this.rootView = rootView;
    this.videoDescText = videoDescText;
    this.videoIcon = videoIcon;
    this.videoTitleText = videoTitleText;
    this.videoTagLayout = videoTagLayout;
    this.videoTimeText = videoTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item itself. The parent still provides layout
    // params, and attaching is done manually when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_package_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackageVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivVideoDesc;
      TextView videoDescText = ViewBindings.findChildViewById(rootView, id);
      if (videoDescText == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      RCImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoTitle;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      id = R.id.llVideoTag;
      // The view under llVideoTag must be a TagLinearLayout. Any other type throws
      // ClassCastException on assignment instead of going through the missing-view path.
      TagLinearLayout videoTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTagLayout == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeText == null) {
        break missingId;
      }

      return new ItemCoursePackageVideoBinding((ConstraintLayout) rootView, videoDescText,
          videoIcon, videoTitleText, videoTagLayout, videoTimeText);
    }
    // id holds the last lookup attempted. For example, when tvVideoTime is missing the four
    // earlier checks pass and the message names R.id.tvVideoTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
