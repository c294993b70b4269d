/*
 * Gives typed access to the four child views of the popu_address_item_top_tianmao layout. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each child by id and
 * only then calls the private constructor. bind can also wrap a tree inflated elsewhere. Every
 * field is final and set once.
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

public final class PopuAddressItemTopTianmaoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the given view to
   * LinearLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View indexView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View topLineView;

  private PopuAddressItemTopTianmaoBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLineView, @NonNull View indexView, @NonNull TextView nameView,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.indexView = indexView;
    this.nameView = nameView;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddressItemTopTianmaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddressItemTopTianmaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching is done by hand below, which means attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.popu_address_item_top_tianmao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddressItemTopTianmaoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just searched for. When a lookup returns null, the break jumps past
    // the return with that id still set, so only the first missing view in the order
    // bottom_line_view, index_view, name_view, top_line_view is reported.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.index_view;
      View indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      return new PopuAddressItemTopTianmaoBinding((LinearLayout) rootView, bottomLineView, indexView,
          nameView, topLineView);
    }
    // Converts the numeric id into its resource name for the message. A single missing child stops
    // the binding from being created at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
