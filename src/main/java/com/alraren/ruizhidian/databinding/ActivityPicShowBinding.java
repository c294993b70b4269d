/*
 * Binds the activity_pic_show layout, whose root is a RelativeLayout, to a single required
 * CustomViewPager. inflate always inflates without attaching, optionally adds the view to parent,
 * and hands it to bind. bind finds the pager by R.id.viewPager or throws, so a returned binding
 * never has a null field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.picshowview.CustomViewPager;

public final class ActivityPicShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityPicShowBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets the right layout parameters; attaching happens
    // through addView below, so with attachToParent true a null parent causes a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pic_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicShowBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by resource name.
    int id;
    missingId: {
      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a RelativeLayout, even when
      // the pager was found.
      return new ActivityPicShowBinding((RelativeLayout) rootView, viewPager);
    }
    // Only one lookup exists, so the message always names the viewPager entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
