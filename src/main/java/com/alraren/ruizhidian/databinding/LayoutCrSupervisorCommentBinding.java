/*
 * Binds the layout_cr_supervisor_comment layout, exposing its root ConstraintLayout, a Button, a
 * background ImageView, a title TextView and a CRStarView. The inflate overloads create the tree
 * and pass its root to bind. bind looks up each child by id before building the instance, and it
 * can also be called on a tree inflated elsewhere.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.chinesereading.CRStarView;

public final class LayoutCrSupervisorCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final ImageView backgroundIcon;

  @NonNull
  public final TextView titleText;

  /**
   * bind assigns whatever view carries v_star to this CRStarView field, so that view must be of
   * that type or the assignment throws ClassCastException.
   */
  @NonNull
  public final CRStarView starView;

  private LayoutCrSupervisorCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComment, @NonNull ImageView ivBg, @NonNull TextView tvTitle,
      @NonNull CRStarView vStar) {
    this.rootView = rootView;
    this.commentButton = btnComment;
    this.backgroundIcon = ivBg;
    this.titleText = tvTitle;
    this.starView = vStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrSupervisorCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so the
   * result always wraps the new root rather than the parent.
   */
  @NonNull
  public static LayoutCrSupervisorCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cr_supervisor_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrSupervisorCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    // A failed lookup breaks here with id set to that view, so checking stops at the first missing
    // view in the order btn_comment, iv_bg, tv_title, v_star.
    missingId: {
      id = R.id.btn_comment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_star;
      CRStarView vStar = ViewBindings.findChildViewById(rootView, id);
      if (vStar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new LayoutCrSupervisorCommentBinding((ConstraintLayout) rootView, btnComment, ivBg,
          tvTitle, vStar);
    }
    // Builds the message from the full resource name of the missing id, then throws a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
