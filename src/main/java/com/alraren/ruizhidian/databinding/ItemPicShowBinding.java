/*
 * Binds the item_pic_show layout, a RelativeLayout root with a content TextView and a ScaleView.
 * It shares the div_img id with item_pic_edit, but each binding searches only its own tree.
 * inflate builds the view and hands it to bind, which requires both children.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.picshowview.ScaleView;

public final class ItemPicShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ScaleView divImg;

  private ItemPicShowBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentView,
      @NonNull ScaleView divImg) {
    this.root = rootView;
    this.contentView = contentView;
    this.divImg = divImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the layout params for parent without attaching.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicShowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // content_view is checked first, so if both views are missing the message names
      // content_view.
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.div_img;
      ScaleView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast still fails if the layout root is not a
      // RelativeLayout.
      return new ItemPicShowBinding((RelativeLayout) rootView, contentView, divImg);
    }
    // The message names the first id in lookup order whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
