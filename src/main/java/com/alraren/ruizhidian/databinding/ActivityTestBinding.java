/*
 * Binds the activity_test layout, a LinearLayout holding a button, a goods snap-up layout, a
 * popover layout and a like-icon view, to typed fields. inflate builds the tree and hands it to
 * bind, which resolves the four required children by id in declaration order. bind throws on the
 * first one absent, so a returned instance has every field set.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.live.chatroom.widget.PLVLCLikeIconView;
import com.alraren.ruizhidian.live.view.LiveGoodsSnapUpLayout;
import com.easefun.polyv.livecommon.module.modules.popover.PLVPopoverLayout;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.btn.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final LiveGoodsSnapUpLayout goodsLayout;

  /**
   * Resolved from the id named layout.
   */
  @NonNull
  public final PLVPopoverLayout popoverLayout;

  @NonNull
  public final PLVLCLikeIconView likesView;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LiveGoodsSnapUpLayout goodsLayout, @NonNull PLVPopoverLayout popoverLayout,
      @NonNull PLVLCLikeIconView likesView) {
    this.rootView = rootView;
    this.button = button;
    this.goodsLayout = goodsLayout;
    this.popoverLayout = popoverLayout;
    this.likesView = likesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached, so layout params come from
    // parent. The manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is btn, goods_layout, layout, likes_view. If only likes_view is missing, the three
    // earlier lookups succeed and the exception names likes_view.
    missingId: {
      id = R.id.btn;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LiveGoodsSnapUpLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      PLVPopoverLayout popoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (popoverLayout == null) {
        break missingId;
      }

      id = R.id.likes_view;
      PLVLCLikeIconView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, which is the type getRoot
      // returns.
      return new ActivityTestBinding((LinearLayout) rootView, button, goodsLayout, popoverLayout,
          likesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
