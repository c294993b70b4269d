/*
 * Binds the item_pk_detail_task_record layout, rooted in a RelativeLayout, to a record image, two
 * plain View line segments, a LinearLayout week container and a week label. Both inflate overloads
 * end in bind, which looks up the five children by id in declaration order. It builds the binding
 * only when all are present; a failed lookup raises NullPointerException naming that id. Callers
 * then reach each child through its public final field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ItemPkDetailTaskRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvRecord;

  /**
   * Typed as a plain View, so the lookup accepts any view type under item_left_line; the same
   * holds for itemRightLine.
   */
  @NonNull
  public final View itemLeftLine;

  @NonNull
  public final LinearLayout itemLlWeekParent;

  @NonNull
  public final View itemRightLine;

  @NonNull
  public final TextView itemTvWeek;

  private ItemPkDetailTaskRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIvRecord, @NonNull View itemLeftLine,
      @NonNull LinearLayout itemLlWeekParent, @NonNull View itemRightLine,
      @NonNull TextView itemTvWeek) {
    this.rootView = rootView;
    this.itemIvRecord = itemIvRecord;
    this.itemLeftLine = itemLeftLine;
    this.itemLlWeekParent = itemLlWeekParent;
    this.itemRightLine = itemRightLine;
    this.itemTvWeek = itemTvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkDetailTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkDetailTaskRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching, if requested, happens through
    // addView, so the view handed to bind is always the inflated item itself and never the parent.
    View root = inflater.inflate(R.layout.item_pk_detail_task_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkDetailTaskRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id assignment comes before its lookup, so on a break id identifies exactly the child
    // that was not found.
    missingId: {
      id = R.id.item_iv_record;
      ImageView itemIvRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemIvRecord == null) {
        break missingId;
      }

      id = R.id.item_left_line;
      View itemLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftLine == null) {
        break missingId;
      }

      id = R.id.item_ll_week_parent;
      LinearLayout itemLlWeekParent = ViewBindings.findChildViewById(rootView, id);
      if (itemLlWeekParent == null) {
        break missingId;
      }

      id = R.id.item_right_line;
      View itemRightLine = ViewBindings.findChildViewById(rootView, id);
      if (itemRightLine == null) {
        break missingId;
      }

      id = R.id.item_tv_week;
      TextView itemTvWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemTvWeek == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ItemPkDetailTaskRecordBinding((RelativeLayout) rootView, itemIvRecord,
          itemLeftLine, itemLlWeekParent, itemRightLine, itemTvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
