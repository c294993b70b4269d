/*
 * Binds the WebView, expand container and three TextViews of the item_course_url_data layout to
 * typed fields. Both inflate overloads end in bind. bind looks up five required children in order,
 * then either returns a holder rooted at a LinearLayout or throws, naming the first missing id. A
 * root of any other type fails the cast in bind.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemCourseUrlDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView courseWeb;

  @NonNull
  public final RelativeLayout expandLayout;

  @NonNull
  public final TextView expandWebText;

  @NonNull
  public final TextView produceText;

  @NonNull
  public final TextView titleText;

  /**
   * Fields rename the layout ids: item_course_web becomes courseWeb, rl_expand becomes
   * expandLayout, tv_expand_web becomes expandWebText, tv_item_produce becomes produceText, and
   * tv_item_title becomes titleText.
   */
  private ItemCourseUrlDataBinding(@NonNull LinearLayout rootView, @NonNull WebView itemCourseWeb,
      @NonNull RelativeLayout rlExpand, @NonNull TextView tvExpandWeb,
      @NonNull TextView tvItemProduce, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.courseWeb = itemCourseWeb;
    this.expandLayout = rlExpand;
    this.expandWebText = tvExpandWeb;
    this.produceText = tvItemProduce;
    this.titleText = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseUrlDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseUrlDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root that bind expects. Attaching
    // is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_url_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseUrlDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the WebView is absent, the block is left at once with id still set to
      // R.id.item_course_web, so the message names it even when later views are missing too.
      id = R.id.item_course_web;
      WebView itemCourseWeb = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseWeb == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      RelativeLayout rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand_web;
      TextView tvExpandWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandWeb == null) {
        break missingId;
      }

      id = R.id.tv_item_produce;
      TextView tvItemProduce = ViewBindings.findChildViewById(rootView, id);
      if (tvItemProduce == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemCourseUrlDataBinding((LinearLayout) rootView, itemCourseWeb, rlExpand,
          tvExpandWeb, tvItemProduce, tvItemTitle);
    }
    // Builds the message from the id left by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
