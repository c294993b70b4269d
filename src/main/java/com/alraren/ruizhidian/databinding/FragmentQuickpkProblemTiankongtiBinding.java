/*
 * Binds a layout with a LinearLayout root to eight required child views, each exposed as a public
 * final field. They include a CardView, a nested LinearLayout, a QuickPkBlankAnswerView and a
 * QuickPkBlankCheckSelfView. inflate builds the view tree and hands its root to bind, which checks
 * each id in a fixed order and either returns a fully filled binding or throws. The fields never
 * change after construction, so the binding keeps the same views for its lifetime.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.QuickPkBlankAnswerView;
import com.alraren.ruizhidian.view.QuickPkBlankCheckSelfView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class FragmentQuickpkProblemTiankongtiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCommit;

  @NonNull
  public final RCImageView ivQuestionPic;

  @NonNull
  public final LinearLayout llBlankZipanduan;

  @NonNull
  public final TextView tvBlankZipanduanTip;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionExplain;

  @NonNull
  public final QuickPkBlankAnswerView viewAnswer;

  @NonNull
  public final QuickPkBlankCheckSelfView viewBlankCheck;

  private FragmentQuickpkProblemTiankongtiBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCommit, @NonNull RCImageView ivQuestionPic,
      @NonNull LinearLayout llBlankZipanduan, @NonNull TextView tvBlankZipanduanTip,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionExplain,
      @NonNull QuickPkBlankAnswerView viewAnswer,
      @NonNull QuickPkBlankCheckSelfView viewBlankCheck) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ivQuestionPic = ivQuestionPic;
    this.llBlankZipanduan = llBlankZipanduan;
    this.tvBlankZipanduanTip = tvBlankZipanduanTip;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionExplain = tvQuestionExplain;
    this.viewAnswer = viewAnswer;
    this.viewBlankCheck = viewBlankCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickpkProblemTiankongtiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any container. The caller must add it somewhere for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpkProblemTiankongtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root that bind expects, never the parent.
    View root = inflater.inflate(R.layout.fragment_quickpk_problem_tiankongti, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpkProblemTiankongtiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call. Control reaches the throw
    // with id still set to the lookup that returned null.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is named. For
      // example, with btn_commit and view_blank_check both absent, the message names btn_commit.
      id = R.id.btn_commit;
      CardView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv_question_pic;
      RCImageView ivQuestionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionPic == null) {
        break missingId;
      }

      id = R.id.ll_blank_zipanduan;
      LinearLayout llBlankZipanduan = ViewBindings.findChildViewById(rootView, id);
      if (llBlankZipanduan == null) {
        break missingId;
      }

      id = R.id.tv_blank_zipanduan_tip;
      TextView tvBlankZipanduanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankZipanduanTip == null) {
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
      QuickPkBlankAnswerView viewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.view_blank_check;
      QuickPkBlankCheckSelfView viewBlankCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewBlankCheck == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentQuickpkProblemTiankongtiBinding((LinearLayout) rootView, btnCommit,
          ivQuestionPic, llBlankZipanduan, tvBlankZipanduanTip, tvQuestionDesc, tvQuestionExplain,
          viewAnswer, viewBlankCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.alraren.ruizhidian:id/btn_commit". It
    // throws NullPointerException rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
