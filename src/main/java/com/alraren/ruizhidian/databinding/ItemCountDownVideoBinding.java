/*
 * Binds the item_count_down_video layout. Its root is a LinearLayout that also serves as
 * llCountDownItem, and it holds a title TextView and a time TextView found by id. inflate creates
 * the layout and forwards the root to bind. bind stops with an exception naming the first id it
 * cannot find; otherwise it passes all views to the private constructor.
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

public final class ItemCountDownVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not searched for: bind casts the root itself into this field, so it equals getRoot.
   */
  @NonNull
  public final LinearLayout llCountDownItem;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvTime;

  private ItemCountDownVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCountDownItem, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvTime) {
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
  public static ItemCountDownVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountDownVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attachToParent true needs it non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_count_down_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountDownVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another class fails with ClassCastException ahead of
      // any missing-id check.
      LinearLayout llCountDownItem = (LinearLayout) rootView;

      id = R.id.tv_select_title;
      // Searched by the layout id tv_select_title. A missing view breaks out with id still holding
      // this value, and the thrown message ends in id/tv_select_title.
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the root fills two constructor arguments.
      return new ItemCountDownVideoBinding((LinearLayout) rootView, llCountDownItem,
          tvSelectTitle, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
