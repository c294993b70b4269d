/*
 * Binds the single rankingFl view of the activity_study_ranking layout. inflate builds the tree
 * and calls bind, which checks for that view and wraps the LinearLayout root in a new instance.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class ActivityStudyRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rankingFl;

  private ActivityStudyRankingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rankingFl) {
    this.rootView = rootView;
    this.rankingFl = rankingFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not added during inflation; it is added below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_study_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyRankingBinding bind(@NonNull View rootView) {
    // Only one view needs a lookup, so a plain null check is used here instead of a labeled block
    // with an ID variable.
    FrameLayout rankingFl = ViewBindings.findChildViewById(rootView, R.id.rankingFl);
    if (rankingFl == null) {
      // The error names the view by its resource name, in the form package:id/name, rather than by
      // its number.
      String missingId = rootView.getResources().getResourceName(R.id.rankingFl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; any other type throws
    // ClassCastException.
    return new ActivityStudyRankingBinding((LinearLayout) rootView, rankingFl);
  }
}
