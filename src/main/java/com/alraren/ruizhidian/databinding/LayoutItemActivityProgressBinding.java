/*
 * Binds a layout whose views are inflated directly into a caller's parent, so the binding's root
 * is that parent and not a view of its own. inflate adds the layout's views to the parent and then
 * runs bind on the parent. bind finds six views by ID in a fixed order and throws if any is
 * absent. There is no overload without a parent, since the views need a container to be added to.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.util.Objects;

public final class LayoutItemActivityProgressBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind. It is typed as plain
   * View and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivBgPicture;

  @NonNull
  public final NumTextView tvNum;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final NumTextView tvTag;

  @NonNull
  public final View viewDot;

  private LayoutItemActivityProgressBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivBgPicture,
      @NonNull NumTextView tvNum, @NonNull TextView tvProgressText, @NonNull NumTextView tvTag,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBgPicture = ivBgPicture;
    this.tvNum = tvNum;
    this.tvProgressText = tvProgressText;
    this.tvTag = tvTag;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind must search parent
    // itself.
    inflater.inflate(R.layout.layout_item_activity_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutItemActivityProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // Each lookup writes id first, so a break reports the first absent view in this order,
    // cl_content through view_dot.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg_picture;
      ImageView ivBgPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBgPicture == null) {
        break missingId;
      }

      id = R.id.tv_num;
      NumTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      NumTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      return new LayoutItemActivityProgressBinding(rootView, clContent, ivBgPicture, tvNum,
          tvProgressText, tvTag, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
