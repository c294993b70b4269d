/*
 * Holds typed references to the views of the activity_pic_edit layout: a RelativeLayout root, a
 * TextView, a LinearLayout and a CustomViewPager. Both inflate overloads inflate that layout and
 * pass the result to bind. bind looks each child up by ID and either builds the binding or throws,
 * so an instance never exists with a missing view. The one-argument inflate uses a null parent and
 * never attaches.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.picshowview.CustomViewPager;

public final class ActivityPicEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView selectBtn;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityPicEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView selectBtn,
      @NonNull LinearLayout selectContainer, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.selectBtn = selectBtn;
    this.selectContainer = selectContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is always the inflated
    // RelativeLayout and never the parent; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pic_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.select_btn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the root passed to bind to be a RelativeLayout; any other root type fails
      // here with a ClassCastException even though all three children were found.
      return new ActivityPicEditBinding((RelativeLayout) rootView, selectBtn, selectContainer,
          viewPager);
    }
    // id still holds the last ID tried, which is the one not found; for example, if the second
    // lookup fails, the message names the select_container entry in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
