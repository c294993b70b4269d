/*
 * Binds one item of a project indicator, which has a project icon, a selection icon and a title,
 * to typed fields. inflate builds the item and passes it to bind. bind finds the three children
 * and casts the root to LinearLayout. Because an item can be inflated detached, it fits code that
 * creates one item per entry and adds each to a container.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutProjectIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProjectIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvTitle;

  private LayoutProjectIndicatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProjectIcon, @NonNull ImageView ivSelectIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProjectIcon = ivProjectIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProjectIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an item with no parent. Its root layout_ attributes take effect only once a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProjectIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the caller's flag alone decides attachment through
    // addView. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_project_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProjectIndicatorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is assigned before each lookup, so a break leaves it naming the missing view. If
    // iv_select_icon is absent, the message names it and tv_title is never searched.
    missingId: {
      id = R.id.iv_project_icon;
      ImageView ivProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutProjectIndicatorItemBinding((LinearLayout) rootView, ivProjectIcon,
          ivSelectIcon, tvTitle);
    }
    // The id is converted to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
