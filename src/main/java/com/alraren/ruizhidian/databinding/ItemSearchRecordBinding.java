/*
 * Wraps an inflated item_search_record layout: a LinearLayout root holding a line view and a
 * record text view. The inflate overloads build the view tree and pass it to bind, which checks
 * both children by id and builds the holder only when both exist.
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

public final class ItemSearchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemRecordLine;

  @NonNull
  public final TextView itemRecordTv;

  private ItemSearchRecordBinding(@NonNull LinearLayout rootView, @NonNull View itemRecordLine,
      @NonNull TextView itemRecordTv) {
    this.rootView = rootView;
    this.itemRecordLine = itemRecordLine;
    this.itemRecordTv = itemRecordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.itemRecordLine;
      // The line is typed as a plain View, so any view class under this id satisfies the lookup.
      View itemRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordLine == null) {
        break missingId;
      }

      // This is checked after the line, so when both views are missing the error names
      // itemRecordLine, not itemRecordTv.
      id = R.id.itemRecordTv;
      TextView itemRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordTv == null) {
        break missingId;
      }

      return new ItemSearchRecordBinding((LinearLayout) rootView, itemRecordLine, itemRecordTv);
    }
    // getResourceName gives a package-qualified name, so a missing text view yields a message
    // ending in :id/itemRecordTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
