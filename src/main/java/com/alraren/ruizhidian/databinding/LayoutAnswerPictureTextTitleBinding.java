/*
 * Binds an image view, a title text and a linear layout with two further text views, all inflated
 * into a parent supplied by the caller. inflate attaches the layout content to parent and binds
 * parent, so the returned binding's root is that parent. bind looks up the five children in order
 * and throws with the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

import java.util.Objects;

public final class LayoutAnswerPictureTextTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final TextView tvRightOne;

  @NonNull
  public final TextView tvRightTwo;

  @NonNull
  public final TextView tvTitle;

  private LayoutAnswerPictureTextTitleBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRightLayout, @NonNull TextView tvRightOne,
      @NonNull TextView tvRightTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRightLayout = llRightLayout;
    this.tvRightOne = tvRightOne;
    this.tvRightTwo = tvRightTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerPictureTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since parent is both the attach target and the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    // Attaches because parent is non-null, which is what lets bind(parent) find the new children.
    inflater.inflate(R.layout.layout_answer_picture_text_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAnswerPictureTextTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If ll_right_layout is missing, the break leaves id at R.id.ll_right_layout and the message
    // ends with com.alraren.ruizhidian:id/ll_right_layout; tv_right_one and the later ids are
    // never looked up.
    missingId: {
      id = R.id.iv_back;
      // The search is limited to rootView's descendants, so a view with the same iv_back id
      // elsewhere in the window is not picked up.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_right_layout;
      LinearLayout llRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRightLayout == null) {
        break missingId;
      }

      id = R.id.tv_right_one;
      TextView tvRightOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOne == null) {
        break missingId;
      }

      id = R.id.tv_right_two;
      TextView tvRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAnswerPictureTextTitleBinding(rootView, ivBack, llRightLayout, tvRightOne,
          tvRightTwo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
