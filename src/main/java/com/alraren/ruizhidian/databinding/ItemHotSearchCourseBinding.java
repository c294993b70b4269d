/*
 * Binds the views of the item_hot_search_course layout to typed fields for one course row in hot
 * search results. The inflate methods build the layout and pass its root to bind. bind looks up
 * ten required children in a fixed order and builds the holder only when all are found. Otherwise
 * it throws an exception naming the first missing id. The root must be a ConstraintLayout, but
 * that cast happens only after every lookup has succeeded.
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

public final class ItemHotSearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id active.
   */
  @NonNull
  public final TextView activeLabel;

  /**
   * A TextView, looked up and typed as TextView in bind.
   */
  @NonNull
  public final TextView goodsDesc;

  @NonNull
  public final RCImageView goodsIcon;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout goodsStateLayout;

  @NonNull
  public final TagLinearLayout goodsTagLayout;

  @NonNull
  public final NumTextView goodsPrice;

  @NonNull
  public final TextView goodsStateText;

  @NonNull
  public final TextView zoneTag;

  /**
   * Private; bind calls it only after all ten lookups return views.
   */
  private ItemHotSearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView active, @NonNull TextView ivGoodsDesc, @NonNull RCImageView ivGoodsIcon,
      @NonNull TextView ivGoodsTitle, @NonNull ImageView ivLiveIcon,
      @NonNull LinearLayout llGoodsState, @NonNull TagLinearLayout llGoodsTag,
      @NonNull NumTextView tvGoodsPrice, @NonNull TextView tvGoodsState,
      @NonNull TextView zoneTag) {
    this.rootView = rootView;
    this.activeLabel = active;
    this.goodsDesc = ivGoodsDesc;
    this.goodsIcon = ivGoodsIcon;
    this.goodsTitle = ivGoodsTitle;
    this.liveIcon = ivLiveIcon;
    this.goodsStateLayout = llGoodsState;
    this.goodsTagLayout = llGoodsTag;
    this.goodsPrice = tvGoodsPrice;
    this.goodsStateText = tvGoodsState;
    this.zoneTag = zoneTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while not attaching gives the root suitable layout params and keeps the
    // returned view as the item root that bind expects.
    View root = inflater.inflate(R.layout.item_hot_search_course, parent, false);
    if (attachToParent) {
      // parent has to be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchCourseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing. Example: active,
    // ivGoodsDesc and ivGoodsIcon are found but ivGoodsTitle is null; control leaves with id equal
    // to R.id.ivGoodsTitle, and ivLiveIcon through tv_zone_tag are never looked up.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.ivGoodsDesc;
      TextView ivGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDesc == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      RCImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.ivGoodsTitle;
      TextView ivGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTitle == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.llGoodsState;
      LinearLayout llGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsState == null) {
        break missingId;
      }

      // This id is stored in goodsTagLayout.
      id = R.id.llGoodsTag;
      TagLinearLayout llGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTag == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      NumTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsState;
      TextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tv_zone_tag;
      TextView zoneTag = ViewBindings.findChildViewById(rootView, id);
      if (zoneTag == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout passes every lookup and
      // then throws ClassCastException, not the missing-view error.
      return new ItemHotSearchCourseBinding((ConstraintLayout) rootView, active, ivGoodsDesc,
          ivGoodsIcon, ivGoodsTitle, ivLiveIcon, llGoodsState, llGoodsTag, tvGoodsPrice,
          tvGoodsState, zoneTag);
    }
    // Maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
