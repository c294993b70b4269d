/*
 * Binds base_layout, a RelativeLayout that holds a status bar spacer, a title bar, two frame
 * containers, a network error view, a bottom audio player and a course jump layout. The root
 * itself is stored twice: as rootView for getRoot and as baseContainer. The other seven views are
 * found by id in bind. bind returns an instance only when all seven exist, and otherwise throws
 * for the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseTitleLayout;
import com.alraren.ruizhidian.view.AudioCourseJumpLayout;
import com.alraren.ruizhidian.view.AudioPlayBottomView;
import com.alraren.ruizhidian.view.FailView;

public final class BaseLayoutBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. It is taken from the root by a cast, not found by id.
   */
  @NonNull
  public final RelativeLayout baseContainer;

  @NonNull
  public final FrameLayout baseContainerFloat;

  @NonNull
  public final FrameLayout baseContainerVertical;

  @NonNull
  public final AudioCourseJumpLayout courseJumpLayout;

  @NonNull
  public final FailView netErrorView;

  @NonNull
  public final AudioPlayBottomView playView;

  @NonNull
  public final View statusBarView;

  /**
   * Bound from the btl_title_layout id, even though the field name drops the btl prefix.
   */
  @NonNull
  public final BaseTitleLayout titleLayout;

  /**
   * The last parameter, btlTitleLayout, is stored in titleLayout.
   */
  private BaseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseContainer,
      @NonNull FrameLayout baseContainerFloat, @NonNull FrameLayout baseContainerVertical,
      @NonNull AudioCourseJumpLayout courseJumpLayout, @NonNull FailView netErrorView,
      @NonNull AudioPlayBottomView playView, @NonNull View statusBarView,
      @NonNull BaseTitleLayout btlTitleLayout) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseContainerFloat = baseContainerFloat;
    this.baseContainerVertical = baseContainerVertical;
    this.courseJumpLayout = courseJumpLayout;
    this.netErrorView = netErrorView;
    this.playView = playView;
    this.statusBarView = statusBarView;
    this.titleLayout = btlTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns base_layout's own root, which bind requires. addView
    // then attaches it only on request.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // No lookup is needed because the container is the root. A root that is not a RelativeLayout
      // throws ClassCastException here, before any id is searched.
      final RelativeLayout baseContainer = (RelativeLayout) rootView;

      // Searches run in the order float, vertical, btl_title_layout, course_jump_layout,
      // net_error_view, play_view, statusBarView. Each assigns id first, so a break leaves id
      // pointing at the view that was absent. If play_view is missing, statusBarView is never
      // searched.
      id = R.id.base_container_float;
      FrameLayout baseContainerFloat = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerFloat == null) {
        break missingId;
      }

      id = R.id.base_container_vertical;
      FrameLayout baseContainerVertical = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerVertical == null) {
        break missingId;
      }

      id = R.id.btl_title_layout;
      BaseTitleLayout btlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (btlTitleLayout == null) {
        break missingId;
      }

      id = R.id.course_jump_layout;
      AudioCourseJumpLayout courseJumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseJumpLayout == null) {
        break missingId;
      }

      id = R.id.net_error_view;
      FailView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.play_view;
      AudioPlayBottomView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root is passed twice, once as rootView
      // and once as baseContainer.
      return new BaseLayoutBinding((RelativeLayout) rootView, baseContainer, baseContainerFloat,
          baseContainerVertical, courseJumpLayout, netErrorView, playView, statusBarView,
          btlTitleLayout);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
