/*
 * Binds the activity_commit_course_evaluate layout to five typed child views under a
 * ConstraintLayout root: two app-specific layouts, a LinearLayout, a MyScrollView and a TextView.
 * Control runs from inflate to bind to the private constructor. bind refuses to build the object
 * unless all five ids resolve.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.EditTextNumberLayout;
import com.alraren.ruizhidian.view.FlowTvSelectLayout;
import com.alraren.ruizhidian.view.MyScrollView;

public final class ActivityCommitCourseEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditTextNumberLayout etnlInputText;

  @NonNull
  public final FlowTvSelectLayout flowTvSelect;

  @NonNull
  public final LinearLayout svParentView;

  @NonNull
  public final MyScrollView svTag;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only from bind, so every stored reference has already passed a null check.
   */
  private ActivityCommitCourseEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextNumberLayout etnlInputText, @NonNull FlowTvSelectLayout flowTvSelect,
      @NonNull LinearLayout svParentView, @NonNull MyScrollView svTag, @NonNull TextView tvTip) {
    this.root = rootView;
    this.etnlInputText = etnlInputText;
    this.flowTvSelect = flowTvSelect;
    this.svParentView = svParentView;
    this.svTag = svTag;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCommitCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held at false so bind receives the layout root itself; attaching happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commit_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitCourseEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups proceed in declaration order and id is set before each search, so on a break it
    // holds the failing id. If sv_tag and tv_tip are both missing, only sv_tag is reported,
    // because the block is left before tv_tip is searched.
    missingId: {
      id = R.id.etnl_input_text;
      EditTextNumberLayout etnlInputText = ViewBindings.findChildViewById(rootView, id);
      if (etnlInputText == null) {
        break missingId;
      }

      id = R.id.flow_tv_select;
      FlowTvSelectLayout flowTvSelect = ViewBindings.findChildViewById(rootView, id);
      if (flowTvSelect == null) {
        break missingId;
      }

      id = R.id.sv_parent_view;
      LinearLayout svParentView = ViewBindings.findChildViewById(rootView, id);
      if (svParentView == null) {
        break missingId;
      }

      id = R.id.sv_tag;
      MyScrollView svTag = ViewBindings.findChildViewById(rootView, id);
      if (svTag == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityCommitCourseEvaluateBinding((ConstraintLayout) rootView, etnlInputText,
          flowTvSelect, svParentView, svTag, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
