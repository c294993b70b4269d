/*
 * Binds the layout_activity_progress layout directly onto a caller-supplied parent. inflate adds
 * the layout's views into parent and then binds parent itself, so getRoot returns that parent.
 * bind looks up five ActivityProgressItemLayout children, an ImageView, a ProgressBar and a
 * NumTextView. It constructs the binding only when all eight are present; otherwise it throws,
 * naming the first absent id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.ActivityProgressItemLayout;
import com.alraren.ruizhidian.view.font.NumTextView;

import java.util.Objects;

public final class LayoutActivityProgressBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; when created through
   * inflate, that is the parent given there.
   */
  @NonNull
  private final View rootView;

  /**
   * The five item fields are bound to item_layout1 through item_layout5, in numeric order.
   */
  @NonNull
  public final ActivityProgressItemLayout itemLayout1;

  @NonNull
  public final ActivityProgressItemLayout itemLayout2;

  @NonNull
  public final ActivityProgressItemLayout itemLayout3;

  @NonNull
  public final ActivityProgressItemLayout itemLayout4;

  @NonNull
  public final ActivityProgressItemLayout itemLayout5;

  @NonNull
  public final ImageView ivBgReward;

  @NonNull
  public final ProgressBar pbActivity;

  @NonNull
  public final NumTextView tvFragmentNum;

  private LayoutActivityProgressBinding(@NonNull View rootView,
      @NonNull ActivityProgressItemLayout itemLayout1,
      @NonNull ActivityProgressItemLayout itemLayout2,
      @NonNull ActivityProgressItemLayout itemLayout3,
      @NonNull ActivityProgressItemLayout itemLayout4,
      @NonNull ActivityProgressItemLayout itemLayout5, @NonNull ImageView ivBgReward,
      @NonNull ProgressBar pbActivity, @NonNull NumTextView tvFragmentNum) {
    this.rootView = rootView;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.ivBgReward = ivBgReward;
    this.pbActivity = pbActivity;
    this.tvFragmentNum = tvFragmentNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Before any inflation, requireNonNull throws a NullPointerException with the message parent,
    // because this overload has no detached mode.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. Its
    // return value is ignored and parent is bound instead, so bind searches under parent.
    inflater.inflate(R.layout.layout_activity_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutActivityProgressBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id.
    int id;
    missingId: {
      // Eight lookups run in order: the five items, then iv_bg_reward, pb_activity and
      // tv_fragment_num. For example, with item_layout3 missing, the message names item_layout3
      // and nothing later is checked.
      id = R.id.item_layout1;
      ActivityProgressItemLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.item_layout2;
      ActivityProgressItemLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.item_layout3;
      ActivityProgressItemLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.item_layout4;
      ActivityProgressItemLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = R.id.item_layout5;
      ActivityProgressItemLayout itemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout5 == null) {
        break missingId;
      }

      id = R.id.iv_bg_reward;
      ImageView ivBgReward = ViewBindings.findChildViewById(rootView, id);
      if (ivBgReward == null) {
        break missingId;
      }

      id = R.id.pb_activity;
      ProgressBar pbActivity = ViewBindings.findChildViewById(rootView, id);
      if (pbActivity == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      NumTextView tvFragmentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentNum == null) {
        break missingId;
      }

      // No cast is needed, since the root field is a plain View.
      return new LayoutActivityProgressBinding(rootView, itemLayout1, itemLayout2, itemLayout3,
          itemLayout4, itemLayout5, ivBgReward, pbActivity, tvFragmentNum);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
