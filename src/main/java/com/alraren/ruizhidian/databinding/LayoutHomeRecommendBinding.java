/*
 * Binds a layout whose LinearLayout root holds a single ViewPager, found by the id
 * recommendViewPager and kept in a field of the same name. bind returns the binding when that
 * ViewPager exists and otherwise throws a NullPointerException naming its id.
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
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;

public final class LayoutHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager recommendViewPager;

  private LayoutHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager recommendViewPager) {
    this.rootView = rootView;
    this.recommendViewPager = recommendViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_recommend, parent, false);
    // Attaching is done here rather than by inflate, so the view passed to bind is always the
    // layout root; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.recommendViewPager;
      ViewPager recommendViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recommendViewPager == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new LayoutHomeRecommendBinding((LinearLayout) rootView, recommendViewPager);
    }
    // Only a break reaches this, so id names the missing ViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
