/*
 * Provides field access to the four TextViews of the dialog_young_mode_select layout under a
 * LinearLayout root. inflate creates the tree and calls bind. bind resolves tvNoTip,
 * tvParentModel, tvYoungLimitTime and tvYoungModel in that order and constructs the holder only
 * when every one is present. Field names drop the tv prefix of the ids.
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

public final class DialogYoungModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTip;

  @NonNull
  public final TextView parentModel;

  @NonNull
  public final TextView youngLimitTime;

  @NonNull
  public final TextView youngModel;

  /**
   * The four TextView parameters are matched to fields only by position, so reordering the
   * arguments in bind would compile and silently swap views.
   */
  private DialogYoungModeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView noTip,
      @NonNull TextView parentModel, @NonNull TextView youngLimitTime,
      @NonNull TextView youngModel) {
    this.rootView = rootView;
    this.noTip = noTip;
    this.parentModel = parentModel;
    this.youngLimitTime = youngLimitTime;
    this.youngModel = youngModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoungModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoungModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_young_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoungModeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvNoTip;
      TextView noTip = ViewBindings.findChildViewById(rootView, id);
      if (noTip == null) {
        break missingId;
      }

      id = R.id.tvParentModel;
      TextView parentModel = ViewBindings.findChildViewById(rootView, id);
      if (parentModel == null) {
        break missingId;
      }

      id = R.id.tvYoungLimitTime;
      TextView youngLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (youngLimitTime == null) {
        break missingId;
      }

      id = R.id.tvYoungModel;
      TextView youngModel = ViewBindings.findChildViewById(rootView, id);
      if (youngModel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root fails this cast with ClassCastException
      // after all four lookups succeed.
      return new DialogYoungModeSelectBinding((LinearLayout) rootView, noTip, parentModel,
          youngLimitTime, youngModel);
    }
    // Example: with tvParentModel absent, noTip is found and then dropped, tvYoungLimitTime and
    // tvYoungModel go unchecked, and the message names tvParentModel's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
