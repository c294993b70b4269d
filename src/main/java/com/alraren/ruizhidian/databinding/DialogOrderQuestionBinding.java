/*
 * Wraps the question dialog layout, whose root is a RelativeLayout, and exposes eight of its child
 * views as typed fields so callers need no view lookups of their own. Both inflate overloads build
 * the view tree and pass it to bind, and bind can also be called directly on a view that already
 * holds this layout. bind finds every child before it builds the object, so no instance exists
 * with a missing field; if any child is absent it throws instead. The fields are final and set
 * once, so a binding always points at the tree it was made from.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class DialogOrderQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llQuestionContent;

  @NonNull
  public final LinearLayout llQuestionTip;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvGoNext;

  @NonNull
  public final TextView tvOrderQuestionTip;

  @NonNull
  public final TextView tvQuestContent;

  @NonNull
  public final TextView tvQuestionIndex;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogOrderQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llQuestionContent, @NonNull LinearLayout llQuestionTip,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvGoNext,
      @NonNull TextView tvOrderQuestionTip, @NonNull TextView tvQuestContent,
      @NonNull TextView tvQuestionIndex) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llQuestionContent = llQuestionContent;
    this.llQuestionTip = llQuestionTip;
    this.rvQuestion = rvQuestion;
    this.tvGoNext = tvGoNext;
    this.tvOrderQuestionTip = tvOrderQuestionTip;
    this.tvQuestContent = tvQuestContent;
    this.tvQuestionIndex = tvQuestionIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and the inflater's
    // own attach flag is false. When attachToParent is set, addView below does the attaching, so
    // the view is not added twice. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_order_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_question_content;
      LinearLayout llQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionContent == null) {
        break missingId;
      }

      id = R.id.ll_question_tip;
      LinearLayout llQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTip == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_go_next;
      TextView tvGoNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNext == null) {
        break missingId;
      }

      id = R.id.tv_order_question_tip;
      TextView tvOrderQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuestionTip == null) {
        break missingId;
      }

      id = R.id.tv_quest_content;
      TextView tvQuestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestContent == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a RelativeLayout.
      return new DialogOrderQuestionBinding((RelativeLayout) rootView, ivClose, llQuestionContent,
          llQuestionTip, rvQuestion, tvGoNext, tvOrderQuestionTip, tvQuestContent,
          tvQuestionIndex);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view. For example, if tv_go_next is the first one absent, the message ends in id/tv_go_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
