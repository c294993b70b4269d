/*
 * Binds the activity_pk_report layout, whose root is a ConstraintLayout, to a holder with two
 * child view fields. Both inflate paths end in bind. bind finds the two views by id and builds the
 * holder, or throws naming the first id it could not find.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityPkReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final TextView tvPkTimeTip;

  private ActivityPkReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNodata, @NonNull TextView tvPkTimeTip) {
    this.rootView = rootView;
    this.llNodata = llNodata;
    this.tvPkTimeTip = tvPkTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the view given to bind is always the layout root and not
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_pk_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run ll_nodata first, then tv_pk_time_tip. If ll_nodata is missing, the second id is
    // never searched and the message names ll_nodata.
    missingId: {
      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.tv_pk_time_tip;
      TextView tvPkTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTimeTip == null) {
        break missingId;
      }

      // If bind is given a view of another type that still contains both ids, this cast fails with
      // a ClassCastException.
      return new ActivityPkReportBinding((ConstraintLayout) rootView, llNodata, tvPkTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
