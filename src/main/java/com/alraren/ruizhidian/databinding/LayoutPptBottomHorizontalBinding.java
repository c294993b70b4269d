/*
 * Binds the horizontal bottom bar of the slide viewer, including its open/close menu rows,
 * progress text, tips text and several entry rows, to typed fields. Both inflate overloads funnel
 * into bind. bind looks up the nine children in a fixed order and throws for the first one
 * missing. The root is cast to LinearLayout only after every child has been found.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutPptBottomHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only FrameLayout among the fields. If its tag in the layout changes type, the
   * assignment in bind fails with ClassCastException until the field and constructor types are
   * changed to match.
   */
  @NonNull
  public final FrameLayout answerSubjectH;

  @NonNull
  public final LinearLayout closeMenu;

  @NonNull
  public final LinearLayout courseCatalogueH;

  @NonNull
  public final LinearLayout openMenu;

  @NonNull
  public final LinearLayout outerCourseH;

  @NonNull
  public final LinearLayout pptMenu;

  @NonNull
  public final TextView pptProgressH;

  @NonNull
  public final LinearLayout studyDataH;

  @NonNull
  public final TextView tvTips;

  private LayoutPptBottomHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout answerSubjectH, @NonNull LinearLayout closeMenu,
      @NonNull LinearLayout courseCatalogueH, @NonNull LinearLayout openMenu,
      @NonNull LinearLayout outerCourseH, @NonNull LinearLayout pptMenu,
      @NonNull TextView pptProgressH, @NonNull LinearLayout studyDataH,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.answerSubjectH = answerSubjectH;
    this.closeMenu = closeMenu;
    this.courseCatalogueH = courseCatalogueH;
    this.openMenu = openMenu;
    this.outerCourseH = outerCourseH;
    this.pptMenu = pptMenu;
    this.pptProgressH = pptProgressH;
    this.studyDataH = studyDataH;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPptBottomHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent. The result must be added to a container by the caller
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPptBottomHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps parent's layout params while leaving
    // attachment to attachToParent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_ppt_bottom_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPptBottomHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order. For example, if only tv_tips is absent, eight lookups
    // succeed, id ends as R.id.tv_tips and the break skips the constructor.
    missingId: {
      id = R.id.answer_subject_h;
      FrameLayout answerSubjectH = ViewBindings.findChildViewById(rootView, id);
      if (answerSubjectH == null) {
        break missingId;
      }

      id = R.id.close_menu;
      LinearLayout closeMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeMenu == null) {
        break missingId;
      }

      id = R.id.course_catalogue_h;
      LinearLayout courseCatalogueH = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalogueH == null) {
        break missingId;
      }

      id = R.id.open_menu;
      LinearLayout openMenu = ViewBindings.findChildViewById(rootView, id);
      if (openMenu == null) {
        break missingId;
      }

      id = R.id.outer_course_h;
      LinearLayout outerCourseH = ViewBindings.findChildViewById(rootView, id);
      if (outerCourseH == null) {
        break missingId;
      }

      id = R.id.ppt_menu;
      LinearLayout pptMenu = ViewBindings.findChildViewById(rootView, id);
      if (pptMenu == null) {
        break missingId;
      }

      id = R.id.ppt_progress_h;
      TextView pptProgressH = ViewBindings.findChildViewById(rootView, id);
      if (pptProgressH == null) {
        break missingId;
      }

      id = R.id.study_data_h;
      LinearLayout studyDataH = ViewBindings.findChildViewById(rootView, id);
      if (studyDataH == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups. A wrong root type therefore
      // surfaces only when every child is present, as ClassCastException rather than the
      // missing-view exception.
      return new LayoutPptBottomHorizontalBinding((LinearLayout) rootView, answerSubjectH,
          closeMenu, courseCatalogueH, openMenu, outerCourseH, pptMenu, pptProgressH, studyDataH,
          tvTips);
    }
    // Reached only through a break, when id names the first absent view. getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
