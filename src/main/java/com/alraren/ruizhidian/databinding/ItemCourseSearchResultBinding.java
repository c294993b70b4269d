/*
 * Binds item_course_search_result, a ConstraintLayout-rooted row, to typed fields for ten child
 * views. It uses the same ids and view types as the package goods item but inflates a different
 * layout. inflate builds the tree and always passes it to bind. bind checks the ids in a fixed
 * order and throws for the first missing one, naming it. Only when all ten are present does it
 * build the binding, whose fields stay fixed afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.TagLinearLayout;
import com.alraren.ruizhidian.view.font.NumTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemCourseSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final TextView goodsDescText;

  @NonNull
  public final RCImageView goodsIcon;

  @NonNull
  public final TextView goodsTitleText;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout goodsStateLayout;

  @NonNull
  public final TagLinearLayout goodsTagLayout;

  @NonNull
  public final NumTextView goodsPriceText;

  @NonNull
  public final TextView goodsStateText;

  @NonNull
  public final TextView zoneTagText;

  private ItemCourseSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeText, @NonNull TextView goodsDescText,
      @NonNull RCImageView goodsIcon, @NonNull TextView goodsTitleText,
      @NonNull ImageView liveIcon, @NonNull LinearLayout goodsStateLayout,
      @NonNull TagLinearLayout goodsTagLayout, @NonNull NumTextView goodsPriceText,
      @NonNull TextView goodsStateText, @NonNull TextView zoneTagText) {
    this.rootView = rootView;
    this.activeText = activeText;
    this.goodsDescText = goodsDescText;
    this.goodsIcon = goodsIcon;
    this.goodsTitleText = goodsTitleText;
    this.liveIcon = liveIcon;
    this.goodsStateLayout = goodsStateLayout;
    this.goodsTagLayout = goodsTagLayout;
    this.goodsPriceText = goodsPriceText;
    this.goodsStateText = goodsStateText;
    this.zoneTagText = zoneTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root and not the parent. The
    // parent only lends layout params, and addView below attaches when asked. This needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.active;
      TextView activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.ivGoodsDesc;
      TextView goodsDescText = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescText == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      RCImageView goodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.ivGoodsTitle;
      TextView goodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleText == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.llGoodsState;
      LinearLayout goodsStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStateLayout == null) {
        break missingId;
      }

      id = R.id.llGoodsTag;
      TagLinearLayout goodsTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagLayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      // The view under tvGoodsPrice must be a NumTextView, otherwise this assignment throws
      // ClassCastException before the null check runs.
      NumTextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tvGoodsState;
      TextView goodsStateText = ViewBindings.findChildViewById(rootView, id);
      if (goodsStateText == null) {
        break missingId;
      }

      id = R.id.tv_zone_tag;
      TextView zoneTagText = ViewBindings.findChildViewById(rootView, id);
      if (zoneTagText == null) {
        break missingId;
      }

      return new ItemCourseSearchResultBinding((ConstraintLayout) rootView, activeText,
          goodsDescText, goodsIcon, goodsTitleText, liveIcon, goodsStateLayout, goodsTagLayout,
          goodsPriceText, goodsStateText, zoneTagText);
    }
    // id still holds the failed lookup's id. With goodsIcon absent, for example, two lookups pass
    // and the message names R.id.ivGoodsIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
