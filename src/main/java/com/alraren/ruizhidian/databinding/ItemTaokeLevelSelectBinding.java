/*
 * Binds the item_taoke_level_select row, whose LinearLayout root holds an image view and three
 * text views. inflate creates the tree and passes it to bind. bind looks up the four children in
 * order and stops with a NullPointerException naming the first absent id. The root is exposed
 * twice, through getRoot and as llLevelParent.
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

public final class ItemTaokeLevelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsSelect;

  @NonNull
  public final TextView levePrice;

  @NonNull
  public final TextView leveStatus;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final LinearLayout llLevelParent;

  private ItemTaokeLevelSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsSelect,
      @NonNull TextView levePrice, @NonNull TextView leveStatus, @NonNull TextView levelName,
      @NonNull LinearLayout llLevelParent) {
    this.rootView = rootView;
    this.goodsSelect = goodsSelect;
    this.levePrice = levePrice;
    this.leveStatus = leveStatus;
    this.levelName = levelName;
    this.llLevelParent = llLevelParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaokeLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaokeLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the returned view is the row root
    // and not the parent. The parent is still passed so the root's layout_ attributes become
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.item_taoke_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaokeLevelSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order decides which id is reported: if both leve_status and level_name are missing,
    // the message names leve_status because it is checked first.
    missingId: {
      id = R.id.goods_select;
      ImageView goodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelect == null) {
        break missingId;
      }

      id = R.id.leve_price;
      TextView levePrice = ViewBindings.findChildViewById(rootView, id);
      if (levePrice == null) {
        break missingId;
      }

      id = R.id.leve_status;
      TextView leveStatus = ViewBindings.findChildViewById(rootView, id);
      if (leveStatus == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      // llLevelParent is the root itself, so it is taken by cast instead of by a child lookup and
      // can never be the missing id; both fields refer to the same LinearLayout.
      LinearLayout llLevelParent = (LinearLayout) rootView;

      return new ItemTaokeLevelSelectBinding((LinearLayout) rootView, goodsSelect, levePrice,
          leveStatus, levelName, llLevelParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
