/*
 * Binds the item_pk_detail_daka_content_v2 layout, whose root is a ConstraintLayout, to typed
 * final fields: a user head image, two LinearLayout containers, several size and name text views,
 * a commit time and a see-more label. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up all nine children by id in a fixed order and creates the instance only when
 * every one is found. Callers then reach the children through the public fields and the root
 * through getRoot.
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
import com.alraren.ruizhidian.view.NoSpaceTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemPkDetailDakaContentV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView ivUserHead;

  @NonNull
  public final LinearLayout llPkPunchContent;

  @NonNull
  public final LinearLayout llPkPunchPicture;

  @NonNull
  public final NoSpaceTextView tvAllpkSize;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final NoSpaceTextView tvCurrentDakaSize;

  @NonNull
  public final NoSpaceTextView tvCurrentpkSize;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final NoSpaceTextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ItemPkDetailDakaContentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivUserHead, @NonNull LinearLayout llPkPunchContent,
      @NonNull LinearLayout llPkPunchPicture, @NonNull NoSpaceTextView tvAllpkSize,
      @NonNull TextView tvCommitTime, @NonNull NoSpaceTextView tvCurrentDakaSize,
      @NonNull NoSpaceTextView tvCurrentpkSize, @NonNull TextView tvSeeMore,
      @NonNull NoSpaceTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.llPkPunchContent = llPkPunchContent;
    this.llPkPunchPicture = llPkPunchPicture;
    this.tvAllpkSize = tvAllpkSize;
    this.tvCommitTime = tvCommitTime;
    this.tvCurrentDakaSize = tvCurrentDakaSize;
    this.tvCurrentpkSize = tvCurrentpkSize;
    this.tvSeeMore = tvSeeMore;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkDetailDakaContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkDetailDakaContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it. Passing false makes inflate
    // return the inflated item itself rather than the parent, which bind needs; attaching, when
    // asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.item_pk_detail_daka_content_v2, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is invoked
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkDetailDakaContentV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id that failed. If
    // several views are absent, the first in this order is reported; for example, with both
    // iv_user_head and tv_see_more absent, the message names iv_user_head.
    missingId: {
      id = R.id.iv_user_head;
      RCImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_pk_punch_content;
      LinearLayout llPkPunchContent = ViewBindings.findChildViewById(rootView, id);
      if (llPkPunchContent == null) {
        break missingId;
      }

      id = R.id.ll_pk_punch_picture;
      LinearLayout llPkPunchPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPkPunchPicture == null) {
        break missingId;
      }

      id = R.id.tv_allpk_size;
      NoSpaceTextView tvAllpkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllpkSize == null) {
        break missingId;
      }

      id = R.id.tv_commit_time;
      TextView tvCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_current_daka_size;
      NoSpaceTextView tvCurrentDakaSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDakaSize == null) {
        break missingId;
      }

      id = R.id.tv_currentpk_size;
      NoSpaceTextView tvCurrentpkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentpkSize == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      NoSpaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ItemPkDetailDakaContentV2Binding((ConstraintLayout) rootView, ivUserHead,
          llPkPunchContent, llPkPunchPicture, tvAllpkSize, tvCommitTime, tvCurrentDakaSize,
          tvCurrentpkSize, tvSeeMore, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
