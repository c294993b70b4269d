/*
 * Binds item_course_package_goods, a ConstraintLayout-rooted row, to typed fields for its ten
 * child views: text, icons, a tag layout, a price view and a state layout. inflate creates the
 * view tree and hands it to bind, which is also the entry point for a view that is already
 * inflated. bind walks the ten ids in a fixed order. It aborts on the first null with a
 * NullPointerException naming that id. When nothing is missing, it passes every reference to the
 * private constructor, so every public field is set once and is non-null.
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

public final class ItemCoursePackageGoodsBinding implements ViewBinding {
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

  private ItemCoursePackageGoodsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCoursePackageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the returned view
    // is the item root, and addView below attaches it when asked. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_package_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackageGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.active is checked first. If several views are absent, the error names the earliest
      // one in this sequence, not all of them.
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
      // The lookup returns whatever view has the llGoodsTag id. If that view is not a
      // TagLinearLayout, this assignment throws ClassCastException and the null check is never
      // reached.
      TagLinearLayout goodsTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTagLayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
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

      // All ten lookups have succeeded by this point. The cast of rootView still throws if the
      // inflated root is not a ConstraintLayout.
      return new ItemCoursePackageGoodsBinding((ConstraintLayout) rootView, activeText,
          goodsDescText, goodsIcon, goodsTitleText, liveIcon, goodsStateLayout, goodsTagLayout,
          goodsPriceText, goodsStateText, zoneTagText);
    }
    // getResourceName turns the stored id into a package:type/entry name. For a layout missing
    // only tv_zone_tag, the nine earlier lookups succeed and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
