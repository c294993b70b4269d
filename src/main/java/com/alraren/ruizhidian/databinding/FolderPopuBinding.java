/*
 * Binds the folder popup layout: a LinearLayout root containing a second LinearLayout bound as
 * contentLayout and a ListView bound as folderList. Inflation creates the root detached, adds it
 * to the parent only when asked, and then calls bind. bind resolves the two ids in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class FolderPopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView folderList;

  private FolderPopuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ListView folderList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.folderList = folderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderPopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.folder_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderPopuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view that was not found.
    int id;
    // The layout ids layout_content and listview differ from the field names, so renaming an id in
    // the layout has to be matched in these lookups.
    missingId: {
      id = R.id.layout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      return new FolderPopuBinding((LinearLayout) rootView, contentLayout, folderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
