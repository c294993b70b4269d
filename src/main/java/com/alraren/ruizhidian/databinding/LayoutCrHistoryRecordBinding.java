/*
 * Inflates the history-record layout, rooted in a RoundConstraintLayout, and binds its close icon,
 * history list and title by ID. The one-argument inflate gives a detached root, while the
 * three-argument form can attach it to a parent. Both finish in bind, which throws naming the
 * first ID missing among the three.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.round.RoundConstraintLayout;

public final class LayoutCrHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvTitle;

  private LayoutCrHistoryRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvHistory = rvHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs the layout parameters. The attach, when
    // requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cr_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. Casting the root to RoundConstraintLayout
      // throws ClassCastException if bind was given a different kind of view.
      return new LayoutCrHistoryRecordBinding((RoundConstraintLayout) rootView, ivClose, rvHistory,
          tvTitle);
    }
    // With iv_close present but rv_history absent, id equals R.id.rv_history here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
