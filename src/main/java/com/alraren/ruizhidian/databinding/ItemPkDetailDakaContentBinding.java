/*
 * Binds the item_pk_detail_daka_content layout: a ConstraintLayout root with an RCImageView head
 * image, four NoSpaceTextViews and three TextViews. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the eight child ids in a fixed order and calls the private
 * constructor only if every one is present; otherwise it throws with the missing id's resource
 * name. Public field names differ from the layout ids, so the constructor's parameter order is the
 * only link between an id and its field.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.view.NoSpaceTextView;
import com.alraren.ruizhidian.view.rclayout.RCImageView;

public final class ItemPkDetailDakaContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under iv_user_head. Each field below is likewise filled from the matching tv_ id in
   * constructor order.
   */
  @NonNull
  public final RCImageView userHeadView;

  @NonNull
  public final NoSpaceTextView allPkSizeView;

  @NonNull
  public final TextView commitTimeView;

  @NonNull
  public final NoSpaceTextView currentDakaSizeView;

  @NonNull
  public final NoSpaceTextView currentPkSizeView;

  @NonNull
  public final TextView dakaContentView;

  @NonNull
  public final TextView expandView;

  @NonNull
  public final NoSpaceTextView userNameView;

  /**
   * Parameters follow the same order as the lookups in bind. Swapping two arguments of the same
   * type would compile but store the wrong view in a field.
   */
  private ItemPkDetailDakaContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView ivUserHead, @NonNull NoSpaceTextView tvAllpkSize,
      @NonNull TextView tvCommitTime, @NonNull NoSpaceTextView tvCurrentDakaSize,
      @NonNull NoSpaceTextView tvCurrentpkSize, @NonNull TextView tvDakaContent,
      @NonNull TextView tvExpand, @NonNull NoSpaceTextView tvUserName) {
    // Each assignment maps an id-named parameter to its renamed field. For example, tvAllpkSize
    // becomes allPkSizeView and tvExpand becomes expandView.
    this.root = rootView;
    this.userHeadView = ivUserHead;
    this.allPkSizeView = tvAllpkSize;
    this.commitTimeView = tvCommitTime;
    this.currentDakaSizeView = tvCurrentDakaSize;
    this.currentPkSizeView = tvCurrentpkSize;
    this.dakaContentView = tvDakaContent;
    this.expandView = tvExpand;
    this.userNameView = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPkDetailDakaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkDetailDakaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent only through the addView call
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_detail_daka_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkDetailDakaContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // Eight lookups follow. The first one to return null ends the block and determines the
    // reported id.
    missingId: {
      id = R.id.iv_user_head;
      RCImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // Typed as NoSpaceTextView, so a plain TextView under this id would fail the implicit cast
      // instead of returning null.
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

      id = R.id.tv_daka_content;
      TextView tvDakaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // Last lookup. If everything before it succeeded but this view is absent, the message names
      // tv_user_name.
      id = R.id.tv_user_name;
      NoSpaceTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemPkDetailDakaContentBinding((ConstraintLayout) rootView, ivUserHead,
          tvAllpkSize, tvCommitTime, tvCurrentDakaSize, tvCurrentpkSize, tvDakaContent, tvExpand,
          tvUserName);
    }
    // getResourceName turns the stored numeric id into a readable name for the message thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
