/*
 * Binds a small item_mine_download_list tree, a ConstraintLayout root holding an ImageView, an
 * RCImageView and a TextView, to typed fields. inflate creates the tree, and bind resolves the
 * three ids in order, either returning the holder or throwing with the name of the first missing
 * id.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemMineDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ivDelete, a camel-case id separate from R.id.iv_delete used by
   * ItemMineCatalogDownloadListBinding, so the two layouts do not share this id.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RCImageView ivPackageIcon;

  @NonNull
  public final TextView tvPackageTitle;

  private ItemMineDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RCImageView ivPackageIcon,
      @NonNull TextView tvPackageTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPackageIcon = ivPackageIcon;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done afterwards, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mine_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDownloadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order; with ivPackageIcon and tvPackageTitle both missing, bind stops
      // at the icon and never checks the title.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPackageIcon;
      RCImageView ivPackageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageIcon == null) {
        break missingId;
      }

      id = R.id.tvPackageTitle;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemMineDownloadListBinding((ConstraintLayout) rootView, ivDelete, ivPackageIcon,
          tvPackageTitle);
    }
    // id still holds the failed lookup, for example R.id.tvPackageTitle when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
