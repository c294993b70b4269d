/*
 * Binds the item_count_down layout. Its LinearLayout root doubles as llCountDownItem and contains
 * two TextViews found under the ids tv_select_title and tv_time. inflate builds the layout and
 * passes it to bind, which throws with the resource name of the first id not found; otherwise bind
 * builds the instance.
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

public final class ItemCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rather than by looking it up.
   */
  @NonNull
  public final LinearLayout llCountDownItem;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTime;

  private ItemCountDownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCountDownItem,
      @NonNull TextView tvSelectTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llCountDownItem = llCountDownItem;
    this.tvSelectTitle = tvSelectTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountDownBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout llCountDownItem = (LinearLayout) rootView;

      // The search uses the layout id tv_select_title, not the field name tvSelectTitle.
      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llCountDownItem.
      return new ItemCountDownBinding((LinearLayout) rootView, llCountDownItem, tvSelectTitle,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
