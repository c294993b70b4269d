/*
 * Holds the five required child views of a layout with a LinearLayout root. The field names and
 * view types match FragmentQuickpkProblemPanduanBinding, but the views are inflated from
 * fragment_quickpk_problem_xuanze. inflate creates the view tree and passes its root to bind,
 * which looks each id up in turn and throws on the first one missing. A returned binding therefore
 * has every field set and unchanging.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.QuickPkAnswerView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class FragmentQuickpkProblemXuanzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView ivQuestionPic;

  @NonNull
  public final TextView tvQuestionAnswer;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionExplain;

  @NonNull
  public final QuickPkAnswerView viewAnswer;

  private FragmentQuickpkProblemXuanzeBinding(@NonNull LinearLayout rootView,
      @NonNull RCImageView ivQuestionPic, @NonNull TextView tvQuestionAnswer,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionExplain,
      @NonNull QuickPkAnswerView viewAnswer) {
    this.rootView = rootView;
    this.ivQuestionPic = ivQuestionPic;
    this.tvQuestionAnswer = tvQuestionAnswer;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionExplain = tvQuestionExplain;
    this.viewAnswer = viewAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpkProblemXuanzeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag return a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpkProblemXuanzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; the parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_quickpk_problem_xuanze, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpkProblemXuanzeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A miss breaks out of this block and skips the return. id then holds the failing lookup, and
    // the exception names it.
    missingId: {
      id = R.id.iv_question_pic;
      RCImageView ivQuestionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionPic == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView tvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question_desc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_explain;
      TextView tvQuestionExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionExplain == null) {
        break missingId;
      }

      id = R.id.view_answer;
      QuickPkAnswerView viewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentQuickpkProblemXuanzeBinding((LinearLayout) rootView, ivQuestionPic,
          tvQuestionAnswer, tvQuestionDesc, tvQuestionExplain, viewAnswer);
    }
    // When several views are missing, only the first in lookup order is named. For example, if
    // iv_question_pic and view_answer are both absent, the message names iv_question_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
