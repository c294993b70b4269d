/*
 * Maps the activity_guide_page layout to three typed fields: a Button, a SurfaceView and a
 * ViewPager under a RelativeLayout root. Inflation hands the root to bind, which finds each child
 * in turn and throws on the first one missing.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;

public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGuidePageBinding(@NonNull RelativeLayout rootView, @NonNull Button nextBtn,
      @NonNull SurfaceView surfaceView, @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.nextBtn = nextBtn;
    this.surfaceView = surfaceView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root. The root is attached with
    // addView afterwards only if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout holding all three ids, or bind throws.
   */
  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The viewPager field is looked up under the id viewsupport, so the field name and the id
      // name differ here.
      id = R.id.viewsupport;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a RelativeLayout fails this
      // cast.
      return new ActivityGuidePageBinding((RelativeLayout) rootView, nextBtn, surfaceView,
          viewPager);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
