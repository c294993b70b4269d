/*
 * Binds the layout_not_purchased_item layout: a project icon, a see-course row and a tip text
 * about buying the course. inflate places the layout's content inside the given parent and passes
 * that parent to bind, where it becomes the root. bind checks the three IDs in the order icon,
 * row, text and builds the binding only when all are found; otherwise it throws, naming the first
 * missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

/**
 * @noinspection unused
 */
public final class LayoutNotPurchasedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivProjectIcon;

  @NonNull
  public final LinearLayout llSeeCourse;

  @NonNull
  public final TextView tvBuyCourseTips;

  private LayoutNotPurchasedItemBinding(@NonNull View rootView, @NonNull ImageView ivProjectIcon,
      @NonNull LinearLayout llSeeCourse, @NonNull TextView tvBuyCourseTips) {
    this.rootView = rootView;
    this.ivProjectIcon = ivProjectIcon;
    this.llSeeCourse = llSeeCourse;
    this.tvBuyCourseTips = tvBuyCourseTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_not_purchased_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNotPurchasedItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.iv_project_icon;
      ImageView ivProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectIcon == null) {
        break missingId;
      }

      id = R.id.ll_see_course;
      LinearLayout llSeeCourse = ViewBindings.findChildViewById(rootView, id);
      if (llSeeCourse == null) {
        break missingId;
      }

      id = R.id.tv_buy_course_tips;
      TextView tvBuyCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourseTips == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, which is what backs the
      // @NonNull markers on the fields.
      return new LayoutNotPurchasedItemBinding(rootView, ivProjectIcon, llSeeCourse,
          tvBuyCourseTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
