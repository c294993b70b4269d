/*
 * Wraps the activity_all_purchase_grade_select layout, whose LinearLayout root holds one
 * GroupBuyGradeSelectLayout. Inflation always ends in bind. bind looks that child up by id and
 * either returns a binding holding both views or throws, naming the missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.groupBuy.small.view.GroupBuyGradeSelectLayout;

public final class ActivityAllPurchaseGradeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupBuyGradeSelectLayout layoutGradeSelect;

  private ActivityAllPurchaseGradeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull GroupBuyGradeSelectLayout layoutGradeSelect) {
    this.rootView = rootView;
    this.layoutGradeSelect = layoutGradeSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPurchaseGradeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPurchaseGradeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_purchase_grade_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPurchaseGradeSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_grade_select;
      GroupBuyGradeSelectLayout layoutGradeSelect = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a failure here always reports layout_grade_select, which
      // getResourceName turns into its full package:type/entry name.
      if (layoutGradeSelect == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityAllPurchaseGradeSelectBinding((LinearLayout) rootView, layoutGradeSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
