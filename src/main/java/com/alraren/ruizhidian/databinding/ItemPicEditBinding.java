/*
 * Binds the item_pic_edit layout: a RelativeLayout root holding one ScaleView found under div_img.
 * inflate builds the tree and passes it to bind, which is the only path to the private
 * constructor.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.picshowview.ScaleView;

public final class ItemPicEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ScaleView divImg;

  private ItemPicEditBinding(@NonNull RelativeLayout rootView, @NonNull ScaleView divImg) {
    this.root = rootView;
    this.divImg = divImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. It is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The only required child. If it is absent, the error names div_img.
      id = R.id.div_img;
      ScaleView divImg = ViewBindings.findChildViewById(rootView, id);
      if (divImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new ItemPicEditBinding((RelativeLayout) rootView, divImg);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
