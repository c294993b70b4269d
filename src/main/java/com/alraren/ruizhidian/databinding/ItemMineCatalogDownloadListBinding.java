/*
 * Binds an item_mine_catalog_download_list tree, rooted at a ConstraintLayout, to seven fields:
 * three plain Views, two ImageViews and two TextViews. bind looks each one up by id below the
 * root, in field-name order, and returns a holder only when every one exists. inflate just creates
 * the tree and defers to bind.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemMineCatalogDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup and no cast can fail; the
   * same holds for bottomView and topLineView.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as ImageView, so the view under tag_view in this layout must be an ImageView or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tagView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView tvDate;

  private ItemMineCatalogDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull View bottomView, @NonNull ImageView ivDelete,
      @NonNull ImageView tagView, @NonNull TextView titleView, @NonNull View topLineView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.bottomView = bottomView;
    this.ivDelete = ivDelete;
    this.tagView = tagView;
    this.titleView = titleView;
    this.topLineView = topLineView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCatalogDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes are ignored until the caller
    // adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCatalogDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_catalog_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCatalogDownloadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast is the last step that can
      // fail.
      return new ItemMineCatalogDownloadListBinding((ConstraintLayout) rootView, bottomLineView,
          bottomView, ivDelete, tagView, titleView, topLineView, tvDate);
    }
    // If only tv_date is missing, the six earlier lookups pass and id is R.id.tv_date when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
