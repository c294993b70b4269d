/*
 * Binds a layout that is inflated directly into a given parent and exposes four
 * UserStudyDataItemLayout rows plus one name TextView found under it. inflate attaches the
 * layout's views to the parent and then calls bind on that same parent. bind resolves each
 * required id in turn and fails with the resource name of the first missing one.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.UserStudyDataItemLayout;

import java.util.Objects;

public final class LayoutUserStudyDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Field names differ from the view ids: completeItem, continuityItem, rankingItem and totalItem
   * hold the views with ids layoutComplete, layoutContinuity, layoutRanking and layoutTotal, and
   * nameText holds tvName.
   */
  @NonNull
  public final UserStudyDataItemLayout completeItem;

  @NonNull
  public final UserStudyDataItemLayout continuityItem;

  @NonNull
  public final UserStudyDataItemLayout rankingItem;

  @NonNull
  public final UserStudyDataItemLayout totalItem;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters follow bind's lookup order and are mapped onto the renamed fields.
   */
  private LayoutUserStudyDataBinding(@NonNull View rootView,
      @NonNull UserStudyDataItemLayout layoutComplete,
      @NonNull UserStudyDataItemLayout layoutContinuity,
      @NonNull UserStudyDataItemLayout layoutRanking, @NonNull UserStudyDataItemLayout layoutTotal,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.completeItem = layoutComplete;
    this.continuityItem = layoutContinuity;
    this.rankingItem = layoutRanking;
    this.totalItem = layoutTotal;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once on a null parent, since the views are added to it and it becomes the binding
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_user_study_data, parent);
    // The returned binding's getRoot is the parent itself, not a new view.
    return bind(parent);
  }

  @NonNull
  public static LayoutUserStudyDataBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the block names the one that was absent.
    int id;
    missingId: {
      id = R.id.layoutComplete;
      UserStudyDataItemLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.layoutContinuity;
      UserStudyDataItemLayout layoutContinuity = ViewBindings.findChildViewById(rootView, id);
      if (layoutContinuity == null) {
        break missingId;
      }

      id = R.id.layoutRanking;
      UserStudyDataItemLayout layoutRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanking == null) {
        break missingId;
      }

      id = R.id.layoutTotal;
      UserStudyDataItemLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new LayoutUserStudyDataBinding(rootView, layoutComplete, layoutContinuity,
          layoutRanking, layoutTotal, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
