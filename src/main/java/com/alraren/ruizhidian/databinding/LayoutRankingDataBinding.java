/*
 * Binds the four child views of layout_ranking_data to final fields, using the caller's parent as
 * the root instead of a root of its own. inflate adds the layout's views straight into parent and
 * then binds parent itself. As a result getRoot returns that parent, and the head image, the two
 * UserStudyDataLayout views and the name text are all found beneath it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.UserStudyDataLayout;

public final class LayoutRankingDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final UserStudyDataLayout monthData;

  @NonNull
  public final UserStudyDataLayout studyData;

  @NonNull
  public final TextView tvName;

  private LayoutRankingDataBinding(@NonNull View rootView, @NonNull ImageView ivHeadPortrait,
      @NonNull UserStudyDataLayout monthData, @NonNull UserStudyDataLayout studyData,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.monthData = monthData;
    this.studyData = studyData;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent when parent is non-null, so no
    // addView step follows.
    inflater.inflate(R.layout.layout_ranking_data, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRankingDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Lookups run in field order, and a break leaves id on the first one that failed. rootView is
    // stored as-is without a cast, so any View type is accepted as the root.
    missingId: {
      id = R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.monthData;
      UserStudyDataLayout monthData = ViewBindings.findChildViewById(rootView, id);
      if (monthData == null) {
        break missingId;
      }

      id = R.id.studyData;
      UserStudyDataLayout studyData = ViewBindings.findChildViewById(rootView, id);
      if (studyData == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutRankingDataBinding(rootView, ivHeadPortrait, monthData, studyData, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
