/*
 * Binds the item_quick_answer_rank layout: a LinearLayout root with two image views, a head
 * RCImageView, a divider View and three text views. inflate produces the view tree and passes it
 * to bind. bind runs seven id lookups in a fixed order and builds the binding only if all succeed.
 * When one fails, it throws an exception naming that resource, so construction stops at the first
 * gap.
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
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemQuickAnswerRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemFloor;

  @NonNull
  public final RCImageView ivItemHead;

  @NonNull
  public final ImageView ivItemRanknum;

  /**
   * Typed as a plain View, so any view class under R.id.line_item_rank satisfies the lookup.
   */
  @NonNull
  public final View lineItemRank;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemRanknum;

  @NonNull
  public final TextView tvItemRightnum;

  private ItemQuickAnswerRankBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemFloor, @NonNull RCImageView ivItemHead,
      @NonNull ImageView ivItemRanknum, @NonNull View lineItemRank, @NonNull TextView tvItemName,
      @NonNull TextView tvItemRanknum, @NonNull TextView tvItemRightnum) {
    this.rootView = rootView;
    this.ivItemFloor = ivItemFloor;
    this.ivItemHead = ivItemHead;
    this.ivItemRanknum = ivItemRanknum;
    this.lineItemRank = lineItemRank;
    this.tvItemName = tvItemName;
    this.tvItemRanknum = tvItemRanknum;
    this.tvItemRightnum = tvItemRightnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickAnswerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickAnswerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without being returned by inflate, which keeps
    // bind working on the row root. The explicit addView then attaches it when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_quick_answer_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickAnswerRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported below.
    int id;
    // The root has no field of its own under a layout id here. It is cast only in the final
    // constructor call, after all seven lookups have passed.
    missingId: {
      id = R.id.iv_item_floor;
      ImageView ivItemFloor = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFloor == null) {
        break missingId;
      }

      id = R.id.iv_item_head;
      RCImageView ivItemHead = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHead == null) {
        break missingId;
      }

      id = R.id.iv_item_ranknum;
      ImageView ivItemRanknum = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRanknum == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type decides what is returned. A view with this id
      // of an unexpected class would fail at the assignment rather than at the null check.
      id = R.id.line_item_rank;
      View lineItemRank = ViewBindings.findChildViewById(rootView, id);
      if (lineItemRank == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_ranknum;
      TextView tvItemRanknum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRanknum == null) {
        break missingId;
      }

      id = R.id.tv_item_rightnum;
      TextView tvItemRightnum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRightnum == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check. A root of another type throws ClassCastException
      // only once every child has been found.
      return new ItemQuickAnswerRankBinding((LinearLayout) rootView, ivItemFloor, ivItemHead,
          ivItemRanknum, lineItemRank, tvItemName, tvItemRanknum, tvItemRightnum);
    }
    // id holds the lookup that returned null, for example R.id.tv_item_rightnum if only the last
    // text view is missing, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
