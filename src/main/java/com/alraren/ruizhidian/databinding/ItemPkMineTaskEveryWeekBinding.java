/*
 * Binds the item_pk_mine_task_every_week layout, a ConstraintLayout root with a RoundTextView and
 * three TextViews for a count, a record and a status. Both inflate overloads go through bind,
 * which looks up rtv_ai, tv_daka_num, tv_daka_record and tv_daka_status in that order. It builds
 * the binding only if every one is present. The first absent view is reported by resource name in
 * a NullPointerException.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundTextView;

public final class ItemPkMineTaskEveryWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvAi;

  @NonNull
  public final TextView tvDakaNum;

  @NonNull
  public final TextView tvDakaRecord;

  @NonNull
  public final TextView tvDakaStatus;

  private ItemPkMineTaskEveryWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvAi, @NonNull TextView tvDakaNum, @NonNull TextView tvDakaRecord,
      @NonNull TextView tvDakaStatus) {
    this.rootView = rootView;
    this.rtvAi = rtvAi;
    this.tvDakaNum = tvDakaNum;
    this.tvDakaRecord = tvDakaRecord;
    this.tvDakaStatus = tvDakaStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkMineTaskEveryWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkMineTaskEveryWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it. Passing false makes inflate return the
    // item root, which bind needs; attaching is left to the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pk_mine_task_every_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkMineTaskEveryWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view, so later ids are never checked
    // once one fails.
    missingId: {
      id = R.id.rtv_ai;
      RoundTextView rtvAi = ViewBindings.findChildViewById(rootView, id);
      if (rtvAi == null) {
        break missingId;
      }

      id = R.id.tv_daka_num;
      TextView tvDakaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaNum == null) {
        break missingId;
      }

      id = R.id.tv_daka_record;
      TextView tvDakaRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaRecord == null) {
        break missingId;
      }

      id = R.id.tv_daka_status;
      TextView tvDakaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaStatus == null) {
        break missingId;
      }

      // Reached only when all four views are non-null; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemPkMineTaskEveryWeekBinding((ConstraintLayout) rootView, rtvAi, tvDakaNum,
          tvDakaRecord, tvDakaStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
