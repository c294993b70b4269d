/*
 * Binds the layout_study_page_bottom_item layout to an ImageView and two TextViews, using the
 * caller's container as the root. The layout's views are inflated into parent and then looked up
 * there by bind, so getRoot returns that container.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutStudyPageBottomItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTips;

  private LayoutStudyPageBottomItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyPageBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", since the content has nowhere to go
    // without it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_study_page_bottom_item, parent);
    // bind searches below parent for iv_icon, tv_text and tv_tips in that order and throws for the
    // first one absent.
    return bind(parent);
  }

  @NonNull
  public static LayoutStudyPageBottomItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new LayoutStudyPageBottomItemBinding(rootView, ivIcon, tvText, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
