/*
 * Binds the views of layout_video_info_tab. Its contents are inflated straight into a
 * caller-supplied parent instead of under a root of their own, so the parent becomes the binding's
 * root. inflate adds the layout's children to that parent and passes the parent to bind. bind
 * looks up six required child views by id in a fixed order. It then either builds a holder of
 * final references or throws with the resource name of the first id it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;
import com.google.android.material.tabs.TabLayout;

public final class LayoutVideoInfoTabBinding implements ViewBinding {
  /**
   * This is the parent the layout was merged into, or whatever view bind was given, not a view
   * created by the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CourseSectionsSortLayout courseSortLayout;

  @NonNull
  public final PlaybackModeSwitchingLayout playbackModeSwitchingLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvDownloadAll;

  private LayoutVideoInfoTabBinding(@NonNull View rootView,
      @NonNull CourseSectionsSortLayout courseSortLayout,
      @NonNull PlaybackModeSwitchingLayout playbackModelSwitchingLayout, @NonNull Space space,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCourseInfo,
      @NonNull TextView tvDownloadAll) {
    this.rootView = rootView;
    this.courseSortLayout = courseSortLayout;
    this.playbackModeSwitchingLayout = playbackModelSwitchingLayout;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvCourseInfo = tvCourseInfo;
    this.tvDownloadAll = tvDownloadAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is refused here with a named
    // exception before inflation. Without a parent the merged children would have no container to
    // live in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so its return value is not needed
    // and the parent itself is bound. Lookups therefore search all of the parent's children, not
    // only the ones this layout added.
    inflater.inflate(R.layout.layout_video_info_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoInfoTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if the sort and playback views exist but space does not, id is R.id.space and
    // the message names that resource.
    missingId: {
      id = R.id.course_sort_layout;
      CourseSectionsSortLayout courseSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseSortLayout == null) {
        break missingId;
      }

      id = R.id.playback_model_switching_layout;
      PlaybackModeSwitchingLayout playbackModelSwitchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackModelSwitchingLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      return new LayoutVideoInfoTabBinding(rootView, courseSortLayout, playbackModelSwitchingLayout,
          space, tabLayout, tvCourseInfo, tvDownloadAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
