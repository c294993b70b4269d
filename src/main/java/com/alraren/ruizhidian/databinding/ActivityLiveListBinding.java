/*
 * Builds and holds the views of layout activity_live_list: a ConstraintLayout root containing a
 * back ImageView, a nested ConstraintLayout, a MagicIndicator tab strip and a ViewPager2. The
 * inflate overloads create the tree and hand its root to bind. bind looks up the four children in
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alraren.ruizhidian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is a separate ConstraintLayout from the root, found by id layout, and getRoot and this
   * field refer to different views.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * This field uses the MagicIndicator type from the net.lucode.hackware library even though its
   * id is tab_layout, so a view with that id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityLiveListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout layout, @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.layout = layout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. A null parent together
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is back, layout, tab_layout, viewpager. For example, if tab_layout is
    // missing, back and layout are found, viewpager is never looked up, and the message names
    // tab_layout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new ActivityLiveListBinding((ConstraintLayout) rootView, back, layout, tabLayout,
          viewpager);
    }
    // getResourceName turns the failing id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
