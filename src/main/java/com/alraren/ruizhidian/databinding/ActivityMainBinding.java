/*
 * Binds the main activity layout, whose root is a GrayLinearLayout holding a FrameLayout content
 * container and an included bottom layout wrapped in LayoutMainBottomBinding. Only two lookups
 * happen. The mainContent field is the root itself, so it needs no lookup and cannot be reported
 * missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.GrayLinearLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final GrayLinearLayout rootView;

  @NonNull
  public final FrameLayout activityMainContent;

  @NonNull
  public final LayoutMainBottomBinding includeBottomLayout;

  /**
   * Same object as rootView and getRoot(), exposed under a second name.
   */
  @NonNull
  public final GrayLinearLayout mainContent;

  private ActivityMainBinding(@NonNull GrayLinearLayout rootView,
      @NonNull FrameLayout activityMainContent,
      @NonNull LayoutMainBottomBinding includeBottomLayout,
      @NonNull GrayLinearLayout mainContent) {
    this.rootView = rootView;
    this.activityMainContent = activityMainContent;
    this.includeBottomLayout = includeBottomLayout;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public GrayLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled manually below; parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_main_content;
      FrameLayout activityMainContent = ViewBindings.findChildViewById(rootView, id);
      if (activityMainContent == null) {
        break missingId;
      }

      id = R.id.include_bottom_layout;
      // Looked up as a plain View and then wrapped by LayoutMainBottomBinding.bind, whose own
      // exceptions this method passes through unchanged.
      View includeBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomLayout == null) {
        break missingId;
      }
      LayoutMainBottomBinding binding_includeBottomLayout = LayoutMainBottomBinding.bind(includeBottomLayout);

      // The root is used directly rather than looked up by ID, so a root of another type fails
      // here with ClassCastException.
      GrayLinearLayout mainContent = (GrayLinearLayout) rootView;

      return new ActivityMainBinding((GrayLinearLayout) rootView, activityMainContent,
          binding_includeBottomLayout, mainContent);
    }
    // With the content container missing, id is still R.id.activity_main_content and the message
    // names it; the include check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
