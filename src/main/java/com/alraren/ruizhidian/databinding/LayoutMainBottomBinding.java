/*
 * Binds the four tab items of the main bottom bar, held in a MainBottomLayout root, to fields.
 * Both inflate overloads end in bind, which finds the home, mine, pk and study items in that order
 * and throws, naming the first id not found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.MainBottomItemLayout;
import com.alraren.ruizhidian.view.MainBottomLayout;

public final class LayoutMainBottomBinding implements ViewBinding {
  @NonNull
  private final MainBottomLayout rootView;

  @NonNull
  public final MainBottomItemLayout homeTab;

  @NonNull
  public final MainBottomItemLayout mineTab;

  @NonNull
  public final MainBottomItemLayout pkTab;

  @NonNull
  public final MainBottomItemLayout studyTab;

  private LayoutMainBottomBinding(@NonNull MainBottomLayout rootView,
      @NonNull MainBottomItemLayout homeTab, @NonNull MainBottomItemLayout mineTab,
      @NonNull MainBottomItemLayout pkTab, @NonNull MainBottomItemLayout studyTab) {
    this.rootView = rootView;
    this.homeTab = homeTab;
    this.mineTab = mineTab;
    this.pkTab = pkTab;
    this.studyTab = studyTab;
  }

  @Override
  @NonNull
  public MainBottomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and the check below does the attaching. So
    // inflate(inflater), which passes null and false, returns a detached bar.
    View root = inflater.inflate(R.layout.layout_main_bottom, parent, false);
    // A true flag requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves id holding the lookup that failed and jumps to the report. For example, with
    // home_tab and mine_tab present and pk_tab absent, study_tab is never looked up and the
    // message names pk_tab.
    missingId: {
      id = R.id.home_tab;
      MainBottomItemLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.mine_tab;
      MainBottomItemLayout mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.pk_tab;
      MainBottomItemLayout pkTab = ViewBindings.findChildViewById(rootView, id);
      if (pkTab == null) {
        break missingId;
      }

      id = R.id.study_tab;
      MainBottomItemLayout studyTab = ViewBindings.findChildViewById(rootView, id);
      if (studyTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root view is a MainBottomLayout.
      return new LayoutMainBottomBinding((MainBottomLayout) rootView, homeTab, mineTab, pkTab,
          studyTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
