/*
 * Binds layout_search_course_nodata, whose root is a ScrollView containing a FlowTvLayout, a
 * LinearLayout and a TextView. The root is exposed twice, through getRoot and as
 * searchCourseNoDataSv, because bind assigns the root itself to that field instead of searching
 * for it. The other three children are looked up in order. The search stops at the first missing
 * one with a NullPointerException naming its ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.FlowTvLayout;

public final class LayoutSearchCourseNodataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowTvLayout otherSearchFlow;

  @NonNull
  public final LinearLayout otherSearchLl;

  /**
   * The same object as rootView, so changes made through either reference affect the one
   * ScrollView.
   */
  @NonNull
  public final ScrollView searchCourseNoDataSv;

  @NonNull
  public final TextView tryChangeWordTv;

  private LayoutSearchCourseNodataBinding(@NonNull ScrollView rootView,
      @NonNull FlowTvLayout otherSearchFlow, @NonNull LinearLayout otherSearchLl,
      @NonNull ScrollView searchCourseNoDataSv, @NonNull TextView tryChangeWordTv) {
    this.rootView = rootView;
    this.otherSearchFlow = otherSearchFlow;
    this.otherSearchLl = otherSearchLl;
    this.searchCourseNoDataSv = searchCourseNoDataSv;
    this.tryChangeWordTv = tryChangeWordTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchCourseNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchCourseNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves the attaching to addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_course_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchCourseNodataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.otherSearchFlow;
      FlowTvLayout otherSearchFlow = ViewBindings.findChildViewById(rootView, id);
      if (otherSearchFlow == null) {
        break missingId;
      }

      id = R.id.otherSearchLl;
      LinearLayout otherSearchLl = ViewBindings.findChildViewById(rootView, id);
      if (otherSearchLl == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, so this step cannot break the
      // block. It throws ClassCastException if the root is not a ScrollView, before
      // tryChangeWordTv is checked.
      ScrollView searchCourseNoDataSv = (ScrollView) rootView;

      id = R.id.tryChangeWordTv;
      TextView tryChangeWordTv = ViewBindings.findChildViewById(rootView, id);
      if (tryChangeWordTv == null) {
        break missingId;
      }

      // Both ScrollView arguments are the same instance.
      return new LayoutSearchCourseNodataBinding((ScrollView) rootView, otherSearchFlow,
          otherSearchLl, searchCourseNoDataSv, tryChangeWordTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
