/*
 * Wraps a layout_quickanswer_progress view tree in an object with one final field for each of its
 * ten required children, so callers reach those views without their own lookups. Both inflate
 * overloads end in bind. bind looks up each child by ID in a fixed order and only then calls the
 * private constructor, so a returned instance never holds a null view. If a child is absent, bind
 * stops at the first one and throws NullPointerException naming that ID. The root must also be a
 * LinearLayout for the final cast to pass.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.ChildScrollView;
import com.alraren.ruizhidian.view.FlowQuickPkAnswerLayout;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class LayoutQuickanswerProgressBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view that was passed to bind, and what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields come in mine/rival pairs (flow, head image, scroll view), plus a left and a right
   * progress bar, each with its own FrameLayout field.
   */
  @NonNull
  public final FlowQuickPkAnswerLayout flowMineAnswer;

  @NonNull
  public final FlowQuickPkAnswerLayout flowRivalAnswer;

  @NonNull
  public final RCImageView ivMineHead;

  @NonNull
  public final RCImageView ivRivalHead;

  @NonNull
  public final ProgressBar pbQuestionNumLeft;

  @NonNull
  public final FrameLayout pbQuestionNumLeftFl;

  @NonNull
  public final ProgressBar pbQuestionNumRight;

  @NonNull
  public final FrameLayout pbQuestionNumRightFl;

  @NonNull
  public final ChildScrollView scrollMineAnswer;

  @NonNull
  public final ChildScrollView scrollRivalAnswer;

  /**
   * Private, so bind is the only way to get an instance, which keeps every field non-null.
   */
  private LayoutQuickanswerProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FlowQuickPkAnswerLayout flowMineAnswer,
      @NonNull FlowQuickPkAnswerLayout flowRivalAnswer, @NonNull RCImageView ivMineHead,
      @NonNull RCImageView ivRivalHead, @NonNull ProgressBar pbQuestionNumLeft,
      @NonNull FrameLayout pbQuestionNumLeftFl, @NonNull ProgressBar pbQuestionNumRight,
      @NonNull FrameLayout pbQuestionNumRightFl, @NonNull ChildScrollView scrollMineAnswer,
      @NonNull ChildScrollView scrollRivalAnswer) {
    this.rootView = rootView;
    this.flowMineAnswer = flowMineAnswer;
    this.flowRivalAnswer = flowRivalAnswer;
    this.ivMineHead = ivMineHead;
    this.ivRivalHead = ivRivalHead;
    this.pbQuestionNumLeft = pbQuestionNumLeft;
    this.pbQuestionNumLeftFl = pbQuestionNumLeftFl;
    this.pbQuestionNumRight = pbQuestionNumRight;
    this.pbQuestionNumRightFl = pbQuestionNumRightFl;
    this.scrollMineAnswer = scrollMineAnswer;
    this.scrollRivalAnswer = scrollRivalAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickanswerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new tree is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickanswerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies layout params here.
    // The addView below does the attaching, so it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_quickanswer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so lookups search only the new tree.
    return bind(root);
  }

  @NonNull
  public static LayoutQuickanswerProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id on the child that
    // failed. Example: if flow_mine_answer is found but flow_rival_answer is not, the block exits
    // at the second check with id = R.id.flow_rival_answer, and the remaining eight lookups never
    // run.
    missingId: {
      id = R.id.flow_mine_answer;
      FlowQuickPkAnswerLayout flowMineAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flowMineAnswer == null) {
        break missingId;
      }

      id = R.id.flow_rival_answer;
      FlowQuickPkAnswerLayout flowRivalAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flowRivalAnswer == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      RCImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_rival_head;
      RCImageView ivRivalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRivalHead == null) {
        break missingId;
      }

      id = R.id.pb_question_num_left;
      ProgressBar pbQuestionNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumLeft == null) {
        break missingId;
      }

      id = R.id.pb_question_num_left_fl;
      FrameLayout pbQuestionNumLeftFl = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumLeftFl == null) {
        break missingId;
      }

      id = R.id.pb_question_num_right;
      ProgressBar pbQuestionNumRight = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumRight == null) {
        break missingId;
      }

      id = R.id.pb_question_num_right_fl;
      FrameLayout pbQuestionNumRightFl = ViewBindings.findChildViewById(rootView, id);
      if (pbQuestionNumRightFl == null) {
        break missingId;
      }

      id = R.id.scroll_mine_answer;
      ChildScrollView scrollMineAnswer = ViewBindings.findChildViewById(rootView, id);
      if (scrollMineAnswer == null) {
        break missingId;
      }

      id = R.id.scroll_rival_answer;
      ChildScrollView scrollRivalAnswer = ViewBindings.findChildViewById(rootView, id);
      if (scrollRivalAnswer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutQuickanswerProgressBinding((LinearLayout) rootView, flowMineAnswer,
          flowRivalAnswer, ivMineHead, ivRivalHead, pbQuestionNumLeft, pbQuestionNumLeftFl,
          pbQuestionNumRight, pbQuestionNumRightFl, scrollMineAnswer, scrollRivalAnswer);
    }
    // Turns the int ID into its full resource name (package:type/entry), so the message names the
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
