/*
 * Binds the dialog_course_list_layout tree: a ConstraintLayout root holding the course list
 * RecyclerView, custom sort and playback-mode layouts, a Space, several TextViews and an included
 * back-to-top layout. inflate creates the tree and passes its root to bind. bind resolves each
 * child in a fixed order, wraps the included layout in its own LayoutBackTopBinding, and throws
 * naming the first id it cannot find. Callers reach the included layout's views through
 * includeBackTop, not directly through this class.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseSectionsSortLayout;
import com.alraren.ruizhidian.view.PlaybackModeSwitchingLayout;

public final class DialogCourseListLayoutBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings this root is a ConstraintLayout, and bind casts to that
   * class, so the layout's top element must stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CourseSectionsSortLayout courseSortLayout;

  /**
   * A nested binding rather than a View, so the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutBackTopBinding includeBackTop;

  @NonNull
  public final PlaybackModeSwitchingLayout playbackModelSwitchingLayout;

  @NonNull
  public final RecyclerView rvCourseList;

  /**
   * The androidx.legacy Space class; a Space of another package under the same id fails at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCourseSections;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDownloadAll;

  @NonNull
  public final TextView tvNoData;

  private DialogCourseListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CourseSectionsSortLayout courseSortLayout, @NonNull LayoutBackTopBinding includeBackTop,
      @NonNull PlaybackModeSwitchingLayout playbackModelSwitchingLayout,
      @NonNull RecyclerView rvCourseList, @NonNull Space space, @NonNull TextView tvCancel,
      @NonNull TextView tvCourseSections, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvDownloadAll, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.courseSortLayout = courseSortLayout;
    this.includeBackTop = includeBackTop;
    this.playbackModelSwitchingLayout = playbackModelSwitchingLayout;
    this.rvCourseList = rvCourseList;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvCourseSections = tvCourseSections;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDownloadAll = tvDownloadAll;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView keeps the layout root as the returned view while
    // letting the parent provide layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_course_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break reports the first missing view. For example, with
    // course_sort_layout and include_back_top present but playback_model_switching_layout absent,
    // the message names playback_model_switching_layout and the seven later ids are not searched.
    missingId: {
      id = R.id.course_sort_layout;
      CourseSectionsSortLayout courseSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseSortLayout == null) {
        break missingId;
      }

      id = R.id.include_back_top;
      // The include tag must carry the include_back_top id for this search to find the included
      // root. It is fetched as a plain View and typed only by the nested binding.
      View includeBackTop = ViewBindings.findChildViewById(rootView, id);
      if (includeBackTop == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // later ids are checked.
      LayoutBackTopBinding binding_includeBackTop = LayoutBackTopBinding.bind(includeBackTop);

      id = R.id.playback_model_switching_layout;
      PlaybackModeSwitchingLayout playbackModelSwitchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playbackModelSwitchingLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_sections;
      TextView tvCourseSections = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSections == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_all;
      TextView tvDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAll == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, to the constructor; the root cast
      // requires a ConstraintLayout.
      return new DialogCourseListLayoutBinding((ConstraintLayout) rootView, courseSortLayout,
          binding_includeBackTop, playbackModelSwitchingLayout, rvCourseList, space, tvCancel,
          tvCourseSections, tvCourseTitle, tvDownloadAll, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
