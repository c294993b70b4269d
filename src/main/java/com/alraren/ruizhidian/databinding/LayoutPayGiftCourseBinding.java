/*
 * Binds the layout_pay_gift_course layout, whose root is a LinearLayout holding a RecyclerView of
 * courses and a look-all TextView. Both inflate methods inflate without attaching, add the view to
 * the parent only when asked, and pass the inflated view to bind. bind finds the two children in
 * order, casts the root to LinearLayout and throws naming the first missing ID.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

/**
 * @noinspection unused
 */
public final class LayoutPayGiftCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID orderPreCourseRecycleView; the field name differs from that ID
   * and from the constructor parameter.
   */
  @NonNull
  public final RecyclerView orderPreCourseList;

  @NonNull
  public final TextView tvLookAll;

  private LayoutPayGiftCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderPreCourseRecycleView, @NonNull TextView tvLookAll) {
    this.rootView = rootView;
    this.orderPreCourseList = orderPreCourseRecycleView;
    this.tvLookAll = tvLookAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayGiftCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pay_gift_course, parent, false);
    // Adding the view here rather than inside inflate means bind receives the layout's own root,
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayGiftCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayGiftCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderPreCourseRecycleView;
      RecyclerView orderPreCourseRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (orderPreCourseRecycleView == null) {
        break missingId;
      }

      id = R.id.tvLookAll;
      TextView tvLookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAll == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; bind given another view type
      // throws ClassCastException, though only after both child lookups succeed.
      return new LayoutPayGiftCourseBinding((LinearLayout) rootView, orderPreCourseRecycleView,
          tvLookAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
