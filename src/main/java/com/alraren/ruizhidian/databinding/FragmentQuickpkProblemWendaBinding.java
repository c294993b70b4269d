/*
 * Gives typed access to twelve required child views of a layout whose root is a LinearLayout. They
 * include a QuickPkWenDaEditTextView, a CardView, a RelativeLayout and several TextViews. Callers
 * get a binding through inflate, which builds the view tree, or through bind, which takes an
 * already inflated root; both end in the same lookup sequence. The constructor is private and is
 * reached only after every lookup succeeds, so no public field is ever null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.QuickPkWenDaEditTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class FragmentQuickpkProblemWendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCommit;

  @NonNull
  public final QuickPkWenDaEditTextView etWendaContent;

  @NonNull
  public final RCImageView ivPicture;

  @NonNull
  public final LinearLayout llWendaCommitafterCheckTip;

  @NonNull
  public final RelativeLayout rlWendaZipanduan;

  @NonNull
  public final TextView tvCharacterNum;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvICorrect;

  @NonNull
  public final TextView tvIFail;

  @NonNull
  public final TextView tvQuestionExplain;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWendaContentTitle;

  private FragmentQuickpkProblemWendaBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCommit, @NonNull QuickPkWenDaEditTextView etWendaContent,
      @NonNull RCImageView ivPicture, @NonNull LinearLayout llWendaCommitafterCheckTip,
      @NonNull RelativeLayout rlWendaZipanduan, @NonNull TextView tvCharacterNum,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvICorrect, @NonNull TextView tvIFail,
      @NonNull TextView tvQuestionExplain, @NonNull TextView tvTopic,
      @NonNull TextView tvWendaContentTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etWendaContent = etWendaContent;
    this.ivPicture = ivPicture;
    this.llWendaCommitafterCheckTip = llWendaCommitafterCheckTip;
    this.rlWendaZipanduan = rlWendaZipanduan;
    this.tvCharacterNum = tvCharacterNum;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvICorrect = tvICorrect;
    this.tvIFail = tvIFail;
    this.tvQuestionExplain = tvQuestionExplain;
    this.tvTopic = tvTopic;
    this.tvWendaContentTitle = tvWendaContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpkProblemWendaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The root comes back detached and without layout
    // params from a parent, and bind runs on it straight away.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpkProblemWendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself. Attaching
    // through that flag would make it return parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.fragment_quickpk_problem_wenda, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand and needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpkProblemWendaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block, so the return below is skipped. The throw
    // then sees id from the lookup that failed.
    missingId: {
      // The twelve lookups run in this fixed order and stop at the first miss. For example, if
      // et_wenda_content and tv_topic are both absent, only et_wenda_content is reported, and the
      // views after it are never looked up.
      id = R.id.btn_commit;
      CardView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_wenda_content;
      QuickPkWenDaEditTextView etWendaContent = ViewBindings.findChildViewById(rootView, id);
      if (etWendaContent == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RCImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ll_wenda_commitafter_check_tip;
      LinearLayout llWendaCommitafterCheckTip = ViewBindings.findChildViewById(rootView, id);
      if (llWendaCommitafterCheckTip == null) {
        break missingId;
      }

      id = R.id.rl_wenda_zipanduan;
      RelativeLayout rlWendaZipanduan = ViewBindings.findChildViewById(rootView, id);
      if (rlWendaZipanduan == null) {
        break missingId;
      }

      id = R.id.tv_character_num;
      TextView tvCharacterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterNum == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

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

      id = R.id.tv_question_explain;
      TextView tvQuestionExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionExplain == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_wenda_content_title;
      TextView tvWendaContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWendaContentTitle == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentQuickpkProblemWendaBinding((LinearLayout) rootView, btnCommit,
          etWendaContent, ivPicture, llWendaCommitafterCheckTip, rlWendaZipanduan, tvCharacterNum,
          tvCorrectAnswer, tvICorrect, tvIFail, tvQuestionExplain, tvTopic, tvWendaContentTitle);
    }
    // This runs only on the failure path, so resolving the resource name costs nothing when
    // binding succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.alraren.ruizhidian:id/et_wenda_content". It throws NullPointerException rather than
    // returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
