/*
 * Binds the activity_gift_course layout: a LinearLayout root holding a MagicIndicator and a
 * ViewPager, which callers reach through the public fields after inflate or bind. bind resolves
 * the indicator and then the pager, and either returns a binding or throws a NullPointerException
 * naming whichever id it failed to find first.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGiftCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the indicator library's MagicIndicator class; bind assigns the lookup to this type,
   * so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final MagicIndicator contractIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so every instance comes from bind with both children found.
   */
  private ActivityGiftCourseBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator contractIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contractIndicator = contractIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A layout lacking both views reports contractIndicator, since it is checked before viewpager.
    missingId: {
      id = R.id.contractIndicator;
      MagicIndicator contractIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contractIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new ActivityGiftCourseBinding((LinearLayout) rootView, contractIndicator, viewpager);
    }
    // If only the pager is absent, id holds R.id.viewpager and the message ends with id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
