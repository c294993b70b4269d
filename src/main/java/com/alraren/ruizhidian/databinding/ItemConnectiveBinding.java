/*
 * Binds the item_connective layout: a LinearLayout root holding a plain View under
 * itemConnectiveLine and a TextView under itemConnectiveTv. The inflate overloads create the
 * layout and hand the root to bind. bind finds both children by id and throws, naming the first
 * one absent; otherwise it builds the instance through the private constructor.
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

public final class ItemConnectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View itemConnectiveLine;

  @NonNull
  public final TextView itemConnectiveTv;

  private ItemConnectiveBinding(@NonNull LinearLayout rootView, @NonNull View itemConnectiveLine,
      @NonNull TextView itemConnectiveTv) {
    this.rootView = rootView;
    this.itemConnectiveLine = itemConnectiveLine;
    this.itemConnectiveTv = itemConnectiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemConnectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_connective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is assigned just before each search, so when a lookup breaks out it still holds the id
    // that failed.
    missingId: {
      id = R.id.itemConnectiveLine;
      View itemConnectiveLine = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectiveLine == null) {
        break missingId;
      }

      id = R.id.itemConnectiveTv;
      TextView itemConnectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectiveTv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // but has both ids fails here with ClassCastException.
      return new ItemConnectiveBinding((LinearLayout) rootView, itemConnectiveLine,
          itemConnectiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
