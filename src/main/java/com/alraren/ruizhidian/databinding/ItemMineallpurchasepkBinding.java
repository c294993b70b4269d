/*
 * Binds the item_mineallpurchasepk layout. bind looks up six child views by id and passes them,
 * with the ConstraintLayout root, to the private constructor; both inflate overloads inflate the
 * layout and then call bind. A binding is only returned when all six views exist, so callers can
 * use every field without null checks.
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
import com.alraren.ruizhidian.view.FlowTvTagLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemMineallpurchasepkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAiMark;

  @NonNull
  public final RCImageView ivGoodsIcon;

  @NonNull
  public final FlowTvTagLayout llGoodsTag;

  @NonNull
  public final TextView tvClockin;

  @NonNull
  public final TextView tvGoodsTime;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Private and reached only from bind after every view has been found; each view is assigned once
   * to a final field.
   */
  private ItemMineallpurchasepkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAiMark, @NonNull RCImageView ivGoodsIcon,
      @NonNull FlowTvTagLayout llGoodsTag, @NonNull TextView tvClockin,
      @NonNull TextView tvGoodsTime, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivAiMark = ivAiMark;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llGoodsTag = llGoodsTag;
    this.tvClockin = tvClockin;
    this.tvGoodsTime = tvGoodsTime;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineallpurchasepkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineallpurchasepkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the view is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mineallpurchasepk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineallpurchasepkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run top to bottom and stop at the first null, so only the earliest missing id in this
    // order is reported even if later ones are also absent.
    missingId: {
      id = R.id.iv_ai_mark;
      ImageView ivAiMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAiMark == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      RCImageView ivGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.llGoodsTag;
      FlowTvTagLayout llGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTag == null) {
        break missingId;
      }

      id = R.id.tv_clockin;
      TextView tvClockin = ViewBindings.findChildViewById(rootView, id);
      if (tvClockin == null) {
        break missingId;
      }

      id = R.id.tvGoodsTime;
      TextView tvGoodsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind is handed a
      // view of another type.
      return new ItemMineallpurchasepkBinding((ConstraintLayout) rootView, ivAiMark, ivGoodsIcon,
          llGoodsTag, tvClockin, tvGoodsTime, tvGoodsTitle);
    }
    // Converts the int id left by the failed lookup into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
