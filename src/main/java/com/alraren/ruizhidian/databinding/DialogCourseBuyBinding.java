/*
 * Binds the dialog_course_buy layout, a LinearLayout root with a CourseCountImageLayout and five
 * TextViews that the buy dialog reads and fills. inflate builds the tree, optionally adds it to a
 * parent and passes the root to bind. bind finds each child in a fixed order and throws on the
 * first id it cannot find. The private constructor runs only after all six children are found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.CourseCountImageLayout;

/**
 * <pre>
 * Describe:商品购买布局
 */
public final class DialogCourseBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own CourseCountImageLayout. If image_layout is declared as another view
   * class, the generic lookup's result fails at the assignment in bind with a ClassCastException,
   * not the missing-id exception.
   */
  @NonNull
  public final CourseCountImageLayout imageLayout;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private DialogCourseBuyBinding(@NonNull LinearLayout rootView,
      @NonNull CourseCountImageLayout imageLayout, @NonNull TextView tvBuy,
      @NonNull TextView tvBuyTips, @NonNull TextView tvCancel, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.tvBuy = tvBuy;
    this.tvBuyTips = tvBuyTips;
    this.tvCancel = tvCancel;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately so the returned
    // binding wraps the layout root, not the parent. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_course_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break skips to the reporting code with id still set to the failed lookup. For example,
    // if image_layout, tv_buy and tv_buy_tips are found but tv_cancel is not, the message names
    // tv_cancel, and tv_goods_name and tv_goods_price are never searched.
    missingId: {
      id = R.id.image_layout;
      CourseCountImageLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_tips;
      TextView tvBuyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new DialogCourseBuyBinding((LinearLayout) rootView, imageLayout, tvBuy, tvBuyTips,
          tvCancel, tvGoodsName, tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
