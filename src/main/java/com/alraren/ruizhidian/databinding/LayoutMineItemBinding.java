/*
 * Binds the seven children of the mine item layout to fields: two plain Views, a FrameLayout, an
 * ImageView and three TextViews. Its inflate requires a parent, adds the layout into it and binds
 * against the parent. bind looks up the seven ids in order and throws for the first one not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutMineItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bottomLine and viewPoint are plain Views, so callers get no widget-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * logo, tips and title come from iv_logo, tv_tips and tv_title, while pointNum comes from
   * tv_point_num.
   */
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewPoint;

  private LayoutMineItemBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull FrameLayout iconContainer, @NonNull ImageView ivLogo, @NonNull TextView pointNum,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.iconContainer = iconContainer;
    this.logo = ivLogo;
    this.pointNum = pointNum;
    this.tips = tvTips;
    this.title = tvTitle;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the views to the parent and returns
    // the parent. That parent is then searched by bind and kept as the root.
    View root = inflater.inflate(R.layout.layout_mine_item, parent);
    return bind(root);
  }

  @NonNull
  public static LayoutMineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run bottom_line, fl_icon, iv_logo, tv_point_num, tv_tips, tv_title, then view_point.
    // A break leaves id on the failed lookup, so a layout missing only tv_tips reports tv_tips
    // after four successful lookups.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView pointNum = ViewBindings.findChildViewById(rootView, id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any View as root as long as all seven children are
      // found.
      return new LayoutMineItemBinding(rootView, bottomLine, iconContainer, ivLogo, pointNum,
          tvTips, tvTitle, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
