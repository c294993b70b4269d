/*
 * Binds layout_course_count_image, exposing its RCImageView logo and four TextViews. inflate
 * attaches the layout's views to a required parent and binds that parent, so getRoot returns the
 * parent. bind requires all five views and checks them from iv_logo to tv_zone_tag. It throws
 * naming the first one absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

import java.util.Objects;

public final class LayoutCourseCountImageBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RCImageView logoImage;

  @NonNull
  public final TextView newCourseTag;

  @NonNull
  public final TextView studyCourseCount;

  @NonNull
  public final TextView taokeTag;

  @NonNull
  public final TextView zoneTag;

  private LayoutCourseCountImageBinding(@NonNull View rootView, @NonNull RCImageView ivLogo,
      @NonNull TextView tvNewCourseTag, @NonNull TextView tvStudyCourseCount,
      @NonNull TextView tvTaokeTag, @NonNull TextView tvZoneTag) {
    this.root = rootView;
    this.logoImage = ivLogo;
    this.newCourseTag = tvNewCourseTag;
    this.studyCourseCount = tvStudyCourseCount;
    this.taokeTag = tvTaokeTag;
    this.zoneTag = tvZoneTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCourseCountImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message parent; the views
    // are bound through parent, so there is no detached form.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_course_count_image, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCourseCountImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when one returns null the break leaves id naming that view
    // for the exception message after the block.
    missingId: {
      id = R.id.iv_logo;
      RCImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_new_course_tag;
      TextView tvNewCourseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCourseTag == null) {
        break missingId;
      }

      id = R.id.tv_study_course_count;
      TextView tvStudyCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_taoke_tag;
      TextView tvTaokeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaokeTag == null) {
        break missingId;
      }

      id = R.id.tv_zone_tag;
      TextView tvZoneTag = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneTag == null) {
        break missingId;
      }

      // Four TextViews are passed in a row, and their order must match the constructor parameters.
      // Swapping two would compile but leave fields pointing at the wrong tags.
      return new LayoutCourseCountImageBinding(rootView, ivLogo, tvNewCourseTag, tvStudyCourseCount,
          tvTaokeTag, tvZoneTag);
    }
    // Reached only when a lookup above breaks out. getResourceName converts id into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
