/*
 * Gives typed access to four views of the activity_course_image_text layout, whose root is a
 * ConstraintLayout: a FrameLayout, a DetailImageAndTestView, an ImageView and a
 * StudyPageBottomLayout. inflate creates the tree and hands the root to bind. bind checks each id
 * in turn and builds the binding only when all four are found; otherwise it throws naming the
 * first id it missed.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.DetailImageAndTestView;
import com.alraren.ruizhidian.view.StudyPageBottomLayout;

public final class ActivityCourseImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final DetailImageAndTestView imageText;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final StudyPageBottomLayout layoutStudyPageBottom;

  /**
   * Private, so a binding exists only after bind has confirmed all four views are non-null.
   */
  private ActivityCourseImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clContent, @NonNull DetailImageAndTestView imageText,
      @NonNull ImageView ivBuyNow, @NonNull StudyPageBottomLayout layoutStudyPageBottom) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageText = imageText;
    this.ivBuyNow = ivBuyNow;
    this.layoutStudyPageBottom = layoutStudyPageBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView attaches afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: lacking both iv_buy_now and layout_study_page_bottom, the
    // message names iv_buy_now.
    missingId: {
      id = R.id.cl_content;
      FrameLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.image_text;
      // The lookup result is cast to the declared custom view type, so a view with this id of
      // another class throws ClassCastException instead of reaching the break.
      DetailImageAndTestView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.iv_buy_now;
      ImageView ivBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.layout_study_page_bottom;
      StudyPageBottomLayout layoutStudyPageBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyPageBottom == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityCourseImageTextBinding((ConstraintLayout) rootView, clContent, imageText,
          ivBuyNow, layoutStudyPageBottom);
    }
    // getResourceName gives the id's full name with package, type and entry, so the message reads
    // as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
