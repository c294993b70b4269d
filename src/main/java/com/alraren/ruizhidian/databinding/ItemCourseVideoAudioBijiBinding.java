/*
 * Gives typed access to the item_course_video_audio_biji layout: a RecyclerView and two TextViews
 * under a LinearLayout root. Both inflate overloads go through bind, which requires all three
 * children. If any is missing, bind throws with the resource name of the first one absent.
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

public final class ItemCourseVideoAudioBijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bijiContent;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as bind found them: rv_biji_content lands in bijiContent, tv_item_more in
   * moreText and tv_item_title in titleText.
   */
  private ItemCourseVideoAudioBijiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBijiContent, @NonNull TextView tvItemMore,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.bijiContent = rvBijiContent;
    this.moreText = tvItemMore;
    this.titleText = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseVideoAudioBijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVideoAudioBijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root, then added to parent
    // only on request. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_video_audio_biji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseVideoAudioBijiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow field order. A miss on tv_item_more leaves id as R.id.tv_item_more and
      // skips the tv_item_title lookup.
      id = R.id.rv_biji_content;
      RecyclerView rvBijiContent = ViewBindings.findChildViewById(rootView, id);
      if (rvBijiContent == null) {
        break missingId;
      }

      id = R.id.tv_item_more;
      TextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemCourseVideoAudioBijiBinding((LinearLayout) rootView, rvBijiContent, tvItemMore,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
