/*
 * Binds the nine views of layout_live_bottom, whose contents are inflated directly into a parent
 * the caller supplies. inflate attaches the layout to that parent and passes the parent to bind.
 * bind finds the input field, its container, the like container, four icons and two text views in
 * a fixed order. The parent becomes the binding's root, and the first view not found aborts
 * binding with an exception naming its ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutLiveBottomBinding implements ViewBinding {
  /**
   * This is the container given to inflate. The layout adds its views into it instead of supplying
   * a root view of its own.
   */
  @NonNull
  private final View rootView;

   // 输入框
  @NonNull
  public final EditText input;

   // 输入布局
  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final FrameLayout likeLayout;

  @NonNull
  public final ImageView emoticon;

  @NonNull
  public final ImageView goods;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView liveGift;

  @NonNull
  public final TextView closeTips;

   // 点赞数量
  @NonNull
  public final TextView likeNumber;

  /**
   * The constructor is private, so a binding exists only after bind has found every one of the
   * nine views.
   */
  private LayoutLiveBottomBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull FrameLayout inputLayout, @NonNull FrameLayout likeLayout,
      @NonNull ImageView emoticon, @NonNull ImageView goods, @NonNull ImageView like,
      @NonNull ImageView liveGift, @NonNull TextView closeTips, @NonNull TextView likeNumber) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.likeLayout = likeLayout;
    this.emoticon = emoticon;
    this.goods = goods;
    this.like = like;
    this.liveGift = liveGift;
    this.closeTips = closeTips;
    this.likeNumber = likeNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // This attaches the inflated content to parent. bind must then search parent, because the
    // layout returns no single root view.
    inflater.inflate(R.layout.layout_live_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from et_input through tv_like_number in this order. The first null breaks out,
    // so later views are never searched.
    missingId: {
      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.fl_input_layout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.fl_like_layout;
      FrameLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      ImageView emoticon = ViewBindings.findChildViewById(rootView, id);
      if (emoticon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView liveGift = ViewBindings.findChildViewById(rootView, id);
      if (liveGift == null) {
        break missingId;
      }

      id = R.id.tv_close_tips;
      TextView closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView likeNumber = ViewBindings.findChildViewById(rootView, id);
      if (likeNumber == null) {
        break missingId;
      }

      return new LayoutLiveBottomBinding(rootView, input, inputLayout, likeLayout, emoticon, goods,
          like, liveGift, closeTips, likeNumber);
    }
    // Suppose et_input and fl_input_layout are found but fl_like_layout is not. Then id is
    // R.id.fl_like_layout here, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
