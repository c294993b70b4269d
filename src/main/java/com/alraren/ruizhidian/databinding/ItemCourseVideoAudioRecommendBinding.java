/*
 * Wraps the item_course_video_audio_recommend layout, holding the RecyclerView with id
 * rv_course_recommend and the TextView with id tv_item_title. inflate builds the tree and passes
 * its root to bind. bind checks for both children in turn and throws a NullPointerException naming
 * the first one absent.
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

public final class ItemCourseVideoAudioRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRecommendList;

  @NonNull
  public final TextView titleText;

  /**
   * rv_course_recommend is stored as courseRecommendList and tv_item_title as titleText.
   */
  private ItemCourseVideoAudioRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCourseRecommend, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.courseRecommendList = rvCourseRecommend;
    this.titleText = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseVideoAudioRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVideoAudioRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value at the layout root instead of parent. addView
    // then attaches it, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_course_video_audio_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVideoAudioRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both views are absent the error names
      // rv_course_recommend.
      id = R.id.rv_course_recommend;
      RecyclerView rvCourseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseRecommend == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for the cast.
      return new ItemCourseVideoAudioRecommendBinding((LinearLayout) rootView, rvCourseRecommend,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
