/*
 * Binds a self-check answer layout to typed fields. It holds two choice labels, an answer text, a
 * content text, a title text and an image used as a bottom line. inflate produces the tree and
 * bind fills the six fields. bind checks each child in order and stops with an exception at the
 * first gap. The root must be a LinearLayout.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;

public final class LayoutQaBlankCheckselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvICorrect;

  @NonNull
  public final TextView tvIFail;

  @NonNull
  public final TextView tvQuestionAnswer;

  @NonNull
  public final TextView tvTiankongContent;

  @NonNull
  public final TextView tvWendaContentTitle;

  /**
   * Typed as ImageView even though it is named as a line, so setting it as a plain View elsewhere
   * in the layout breaks the assignment in bind.
   */
  @NonNull
  public final ImageView viewBottomLine;

  private LayoutQaBlankCheckselfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvICorrect, @NonNull TextView tvIFail,
      @NonNull TextView tvQuestionAnswer, @NonNull TextView tvTiankongContent,
      @NonNull TextView tvWendaContentTitle, @NonNull ImageView viewBottomLine) {
    this.rootView = rootView;
    this.tvICorrect = tvICorrect;
    this.tvIFail = tvIFail;
    this.tvQuestionAnswer = tvQuestionAnswer;
    this.tvTiankongContent = tvTiankongContent;
    this.tvWendaContentTitle = tvWendaContentTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQaBlankCheckselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent means no layout params from a container until the caller adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQaBlankCheckselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView below does it only when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_qa_blank_checkself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQaBlankCheckselfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six lookups run in the order of the constructor's parameters. For example, a layout lacking
    // tv_wenda_content_title stops after four successes, and the exception names that id.
    missingId: {
      id = R.id.tv_i_correct;
      TextView tvICorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvICorrect == null) {
        break missingId;
      }

      id = R.id.tv_i_fail;
      TextView tvIFail = ViewBindings.findChildViewById(rootView, id);
      if (tvIFail == null) {
        break missingId;
      }

      id = R.id.tv_question_answer;
      TextView tvQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_tiankong_content;
      TextView tvTiankongContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTiankongContent == null) {
        break missingId;
      }

      id = R.id.tv_wenda_content_title;
      TextView tvWendaContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWendaContentTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      ImageView viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root cast to LinearLayout can still throw
      // ClassCastException here.
      return new LayoutQaBlankCheckselfBinding((LinearLayout) rootView, tvICorrect, tvIFail,
          tvQuestionAnswer, tvTiankongContent, tvWendaContentTitle, viewBottomLine);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
