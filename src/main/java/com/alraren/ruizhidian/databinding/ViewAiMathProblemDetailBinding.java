/*
 * Binds the view_ai_math_problem_detail layout: a ConstraintLayout root holding a detail card, a
 * close ImageView and a DakaWebView. The inflate overloads build the tree, add it to a parent if
 * asked, and pass it to bind. bind resolves the card, then the close view, then the web view, and
 * either returns a complete binding or throws naming the first missing id.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.web.DakaWebView;

public final class ViewAiMathProblemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailCard;

  @NonNull
  public final ImageView ivCloseDetail;

  @NonNull
  public final DakaWebView webOriginal;

  private ViewAiMathProblemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetailCard, @NonNull ImageView ivCloseDetail,
      @NonNull DakaWebView webOriginal) {
    this.rootView = rootView;
    this.clDetailCard = clDetailCard;
    this.ivCloseDetail = ivCloseDetail;
    this.webOriginal = webOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiMathProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiMathProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. The root is added to parent below only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ai_math_problem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiMathProblemDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_detail_card;
      ConstraintLayout clDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (clDetailCard == null) {
        break missingId;
      }

      id = R.id.iv_close_detail;
      ImageView ivCloseDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDetail == null) {
        break missingId;
      }

      id = R.id.web_original;
      DakaWebView webOriginal = ViewBindings.findChildViewById(rootView, id);
      if (webOriginal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the card is a separate descendant found
      // by id, not the root.
      return new ViewAiMathProblemDetailBinding((ConstraintLayout) rootView, clDetailCard,
          ivCloseDetail, webOriginal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
