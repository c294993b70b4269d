/*
 * Binds the item_pk_detail_getprize layout, rooted in a LinearLayout, to two text views for a
 * prize button and a prize name. inflate builds the tree and passes it to bind, which finds
 * tv_prizebtn and then tv_prizename. It builds the instance only when both exist; otherwise it
 * throws NullPointerException naming the first absent id.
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

public final class ItemPkDetailGetprizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrizebtn;

  @NonNull
  public final TextView tvPrizename;

  private ItemPkDetailGetprizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrizebtn, @NonNull TextView tvPrizename) {
    this.rootView = rootView;
    this.tvPrizebtn = tvPrizebtn;
    this.tvPrizename = tvPrizename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkDetailGetprizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkDetailGetprizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false keeps inflate returning the item rather
    // than the parent. The explicit addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_detail_getprize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkDetailGetprizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If tv_prizebtn is absent, the second lookup never runs, so id still names tv_prizebtn when
    // the error is built.
    missingId: {
      id = R.id.tv_prizebtn;
      TextView tvPrizebtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizebtn == null) {
        break missingId;
      }

      id = R.id.tv_prizename;
      TextView tvPrizename = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizename == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPkDetailGetprizeBinding((LinearLayout) rootView, tvPrizebtn, tvPrizename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
