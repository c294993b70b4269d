/*
 * Binds the views of the activity_quickpk_detail layout, whose root is a NestedScrollView, to
 * typed fields. inflate calls inflateWithParent, which inflates the layout and passes the root to
 * bind. bind searches for eleven child views by id and takes nsvParent from the root itself
 * without a search. A binding is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.QuickPkAnswerProgressView;

public final class ActivityQuickpkDetailBinding implements ViewBinding {
  /**
   * Same object as nsvParent, since bind assigns both from the view it receives.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView btnNextProblem;

  @NonNull
  public final CardView btnPreProblem;

  @NonNull
  public final FrameLayout flProblemContent;

  @NonNull
  public final ImageView ivTipOthers;

  @NonNull
  public final LinearLayout llCountdownTip;

  /**
   * Not searched for: bind sets it to the root view, so it and getRoot() always refer to one
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nsvParent;

  /**
   * A QuickPkAnswerProgressView from this project's view package; bind only finds and casts it.
   */
  @NonNull
  public final QuickPkAnswerProgressView progressQuickanswer;

  @NonNull
  public final RelativeLayout rlPreNext;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvProblemNum;

  @NonNull
  public final TextView tvProblemTitle;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvZhankuang;

  /**
   * Private; only bind calls it, passing thirteen views in field order plus the root. Adjacent
   * TextView parameters share a type, so a swapped argument in bind would compile yet bind the
   * wrong view.
   */
  private ActivityQuickpkDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView btnNextProblem, @NonNull CardView btnPreProblem,
      @NonNull FrameLayout flProblemContent, @NonNull ImageView ivTipOthers,
      @NonNull LinearLayout llCountdownTip, @NonNull NestedScrollView nsvParent,
      @NonNull QuickPkAnswerProgressView progressQuickanswer, @NonNull RelativeLayout rlPreNext,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvProblemNum,
      @NonNull TextView tvProblemTitle, @NonNull TextView tvUseTime, @NonNull TextView tvZhankuang) {
    this.rootView = rootView;
    this.btnNextProblem = btnNextProblem;
    this.btnPreProblem = btnPreProblem;
    this.flProblemContent = flProblemContent;
    this.ivTipOthers = ivTipOthers;
    this.llCountdownTip = llCountdownTip;
    this.nsvParent = nsvParent;
    this.progressQuickanswer = progressQuickanswer;
    this.rlPreNext = rlPreNext;
    this.tvCountdownTime = tvCountdownTime;
    this.tvProblemNum = tvProblemNum;
    this.tvProblemTitle = tvProblemTitle;
    this.tvUseTime = tvUseTime;
    this.tvZhankuang = tvZhankuang;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickpkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must attach getRoot() itself and the root's layout_
    // attributes are not resolved against any parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickpkDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through addView below; attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View view = inflater.inflate(R.layout.activity_quickpk_detail, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityQuickpkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so leaving this labeled block by break leaves id naming the
    // first missing view.
    missingId: {
      id = R.id.btn_next_problem;
      CardView btnNextProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnNextProblem == null) {
        break missingId;
      }

      id = R.id.btn_pre_problem;
      CardView btnPreProblem = ViewBindings.findChildViewById(rootView, id);
      if (btnPreProblem == null) {
        break missingId;
      }

      id = R.id.fl_problem_content;
      FrameLayout flProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (flProblemContent == null) {
        break missingId;
      }

      id = R.id.iv_tip_others;
      ImageView ivTipOthers = ViewBindings.findChildViewById(rootView, id);
      if (ivTipOthers == null) {
        break missingId;
      }

      id = R.id.ll_countdown_tip;
      LinearLayout llCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (llCountdownTip == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root cannot be found that way and is
      // cast directly; id is not updated here, so a failing cast throws ClassCastException and
      // never reaches the missing-id message.
      NestedScrollView nsvParent = (NestedScrollView) rootView;

      id = R.id.progress_quickanswer;
      QuickPkAnswerProgressView progressQuickanswer = ViewBindings.findChildViewById(rootView, id);
      if (progressQuickanswer == null) {
        break missingId;
      }

      id = R.id.rl_pre_next;
      RelativeLayout rlPreNext = ViewBindings.findChildViewById(rootView, id);
      if (rlPreNext == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_problem_num;
      TextView tvProblemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemNum == null) {
        break missingId;
      }

      id = R.id.tv_problem_title;
      TextView tvProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_zhankuang;
      TextView tvZhankuang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhankuang == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView is passed both as the root and as
      // nsvParent.
      return new ActivityQuickpkDetailBinding((NestedScrollView) rootView, btnNextProblem,
          btnPreProblem, flProblemContent, ivTipOthers, llCountdownTip, nsvParent,
          progressQuickanswer, rlPreNext, tvCountdownTime, tvProblemNum, tvProblemTitle, tvUseTime,
          tvZhankuang);
    }
    // Example: if the lookups up to tv_problem_num succeed but tv_problem_title fails, id holds
    // R.id.tv_problem_title and the message ends with the package:id/tv_problem_title form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
