/*
 * Binds item_taoke_study_detail_hasbuy: a ConstraintLayout root holding a plain divider View, four
 * text views and an RCImageView. inflate makes the tree and calls bind. bind fetches the six
 * children by id in declaration order and either returns a holder with all of them or throws
 * NullPointerException with the first missing id's resource name. The holder's fields are final
 * and set only by the private constructor, which in this class only bind calls.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemTaokeStudyDetailHasbuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view with this id binds without a cast failure.
   */
  @NonNull
  public final View itemBottomLine;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final RCImageView itemImg;

  @NonNull
  public final TextView itemLevelName;

  @NonNull
  public final TextView itemTime;

  private ItemTaokeStudyDetailHasbuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemBottomLine, @NonNull TextView itemDesc, @NonNull TextView itemGoodsName,
      @NonNull RCImageView itemImg, @NonNull TextView itemLevelName, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemBottomLine = itemBottomLine;
    this.itemDesc = itemDesc;
    this.itemGoodsName = itemGoodsName;
    this.itemImg = itemImg;
    this.itemLevelName = itemLevelName;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must add the row to a container
   * itself.
   */
  @NonNull
  public static ItemTaokeStudyDetailHasbuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaokeStudyDetailHasbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taoke_study_detail_hasbuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaokeStudyDetailHasbuyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // When a lookup returns null, the break skips the constructor and falls through to the error
    // code with id still set. For instance, a layout lacking item_time passes five checks and
    // reports item_time.
    missingId: {
      id = R.id.item_bottom_line;
      View itemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLine == null) {
        break missingId;
      }

      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_img;
      RCImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_level_name;
      TextView itemLevelName = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelName == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      return new ItemTaokeStudyDetailHasbuyBinding((ConstraintLayout) rootView, itemBottomLine,
          itemDesc, itemGoodsName, itemImg, itemLevelName, itemTime);
    }
    // getResourceName gives the package-qualified name, so the message shows the id's full name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
