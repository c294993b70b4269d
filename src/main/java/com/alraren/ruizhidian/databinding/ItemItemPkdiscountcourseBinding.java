/*
 * Binds the item_item_pkdiscountcourse layout, a LinearLayout root holding one course name
 * TextView, to typed fields. The inflate methods build the layout and pass its root to bind, which
 * requires that single child to be present.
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

public final class ItemItemPkdiscountcourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  private ItemItemPkdiscountcourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPkdiscountCoursename) {
    this.rootView = rootView;
    this.courseName = tvPkdiscountCoursename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemPkdiscountcourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemPkdiscountcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so root
    // remains the item view.
    View root = inflater.inflate(R.layout.item_item_pkdiscountcourse, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemPkdiscountcourseBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // With a single lookup, any failure reports R.id.tv_pkdiscount_coursename.
    missingId: {
      id = R.id.tv_pkdiscount_coursename;
      TextView tvPkdiscountCoursename = ViewBindings.findChildViewById(rootView, id);
      if (tvPkdiscountCoursename == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemItemPkdiscountcourseBinding((LinearLayout) rootView, tvPkdiscountCoursename);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
